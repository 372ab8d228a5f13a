// Stand-in for the Google Mobile Ads SDK's NativeAd and its loaded listener.
package j4;

import com.google.android.gms.internal.ads.uw;

public abstract class b_2 {
    public interface c {
        void b(uw nativeAd);
    }
}
