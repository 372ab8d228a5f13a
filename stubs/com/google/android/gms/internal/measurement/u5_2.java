// Stand-in for the Firebase measurement SDK's internal supplier interface: zza gives its value.
package com.google.android.gms.internal.measurement;

public interface u5_2 {
    Object zza();
}
