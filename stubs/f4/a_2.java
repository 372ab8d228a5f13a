// Stand-in for the Google Mobile Ads SDK's InterstitialAd: a load succeeds at once (on the main
// looper) with a stand-in ad; showing reports shown, impression, then dismissed to the callback.
package f4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    public e2.g_2 fullScreenCallback;
    public w3.l_2 paidEventListener;

    public static void b(Context context, String adUnitId, w3.d_2 request, b_2 loadCallback) {
        post(() -> loadCallback.d(new a_2()));
    }

    public void e(w3.l_2 listener) {
        paidEventListener = listener;
    }

    public void c(e2.g_2 callback) {
        fullScreenCallback = callback;
    }

    public void f(Activity activity) {
        show(null);
    }

    /** Reports shown and impression, runs beforeDismiss (if any), then reports dismissed. */
    public final void show(Runnable beforeDismiss) {
        post(() -> {
            e2.g_2 callback = fullScreenCallback;
            if (callback != null) {
                callback.m();
                callback.h();
            }
            if (beforeDismiss != null) {
                beforeDismiss.run();
            }
            if (callback != null) {
                callback.j();
            }
        });
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
