// Stand-in for the Google Mobile Ads SDK's RewardedAd: loads at once with a stand-in ad; showing
// reports shown and impression, hands a reward item to the listener, then reports dismissed.
package l4;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.wa0;

public final class b_2 extends f4.a_2 {
    public static void b(Context context, String adUnitId, w3.d_2 request, f4.b_2 loadCallback) {
        post(() -> loadCallback.d(new b_2()));
    }

    public void d(w3.l_2 listener) {
        e(listener);
    }

    public void e(Activity activity, w3.m rewardListener) {
        show(() -> rewardListener.d(new wa0()));
    }
}
