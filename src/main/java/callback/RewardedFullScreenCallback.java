/*
 * Passes each paid event of a rewarded ad on to the listener of the cache that owns this load
 * callback.
 */
package callback;

import adcache.RewardedAdCache;

/**
 * Paid-event forwarder of the rewarded cache, like the other caches' listener forwarders.
 */
public final class RewardedFullScreenCallback implements w3.l_2 {
    /**
     * The load callback whose adCache supplies the listener.
     */
    public final RewardedAdCache.LoadCallback owner;

    public RewardedFullScreenCallback(RewardedAdCache.LoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void f(w3.f_2 adValue) {
        // The cache's listener is read at call time and stays null until showAd sets it.
        owner.adCache.listener.f(adValue);
    }
}
