// Stand-in for the Google Mobile Ads SDK's AppOpenAd: loads at once with a stand-in ad and shows
// like the stand-in interstitial.
package y3;

import android.app.Activity;
import android.content.Context;

public final class a_2 extends f4.a_2 {
    public static void c(Context context, String adUnitId, w3.d_2 request, a_3 loadCallback) {
        post(() -> loadCallback.d(new a_2()));
    }

    public void d(e2.g_2 callback) {
        c(callback);
    }

    /** The app-open ad's load callback. */
    public abstract static class a_3 extends f4.b_2 {
    }
}
