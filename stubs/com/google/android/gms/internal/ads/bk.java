// Stand-in for the UMP consent SDK's consent-form component builder.
package com.google.android.gms.internal.ads;

public final class bk {
    public Object w;
    public Object v;
}
