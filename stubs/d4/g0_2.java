// Stand-in for the Google Mobile Ads SDK's native-ad loader builder.
package d4;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.om;
import com.google.android.gms.internal.ads.vw;

public final class g0_2 extends d3_2 {
    public void I1(vw listener) throws RemoteException {
        nativeAdListener = listener.listener;
    }

    public void i2(u3_2 listener) throws RemoteException {
        adListener = listener.listener;
    }

    /**
     * The options are dropped here, while the SDK's builder applies them to the ads it loads.
     */
    public void z0(om options) throws RemoteException {}

    public c3_2 zze() throws RemoteException {
        return new c3_2(this);
    }
}
