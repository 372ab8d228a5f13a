/*
 * Forwards each reward item passed to d to the listener field of the owning RewardedAdCache, read
 * at call time.
 */
package adcache;

import com.google.android.gms.internal.ads.wa0;

public final class RewardedListenerAdapter implements w3.m {
    public final RewardedAdCache owner;

    public RewardedListenerAdapter(RewardedAdCache owner) {
        this.owner = owner;
    }

    @Override
    public final void d(wa0 rewardItem) {
        owner.listener.d(rewardItem);
    }
}
