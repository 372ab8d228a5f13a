// Stand-in for the Google Mobile Ads SDK's OnUserEarnedRewardListener.
package w3;

import com.google.android.gms.internal.ads.wa0;

public interface m {
    void d(wa0 rewardItem);
}
