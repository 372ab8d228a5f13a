// Stand-in for the Google Mobile Ads SDK's internal delegating listener call: zza hands it a value.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface mf1 {
    void zza(Object value) throws RemoteException;
}
