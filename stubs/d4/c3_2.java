// Stand-in for the Google Mobile Ads SDK's native-ad loader: a load hands a stand-in native ad to
// the listener it was built with, on the main looper.
package d4;

import com.google.android.gms.internal.ads.uw;

public final class c3_2 {
    public final d3_2 builder;

    public c3_2(d3_2 builder) {
        this.builder = builder;
    }

    public void load(w3.d_2 request) {
        j4.b_2.c listener = builder.nativeAdListener;
        if (listener != null) {
            f4.a_2.post(() -> listener.b(new uw()));
        }
    }
}
