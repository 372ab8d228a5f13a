/*
 * Caches rewarded ads of type l4.b_2 and drops them once they are 3600000 ms (one hour) old.
 * Loading, expiry and queueing follow the other caches. When an ad is shown it gets a
 * RewardedListenerAdapter, which passes reward calls to the listener stored just before.
 */
package adcache;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.sql.Timestamp;

import adqueue.AdItem;
import adqueue.AdQueue;
import callback.RewardedFullScreenCallback;

public final class RewardedAdCache extends AdCache {

    public AdCallback listener;

    @Override
    public void loadAd() {
        // Drops a stale head first, so an expired ad does not count toward the full check.
        removeIfExpired(3600000L);
        AdQueue queue = adQueue;
        if (queue.items.size() >= queue.maxSize) {
            Log.i("[AdsCache]", "Queue Already full with " + queue.maxSize + " ads");
            return;
        }
        try {
            Log.d("[AdsCache]", "Loading Rewarded Ad for " + adUnitId);
            l4.b_2.b(context, adUnitId,
                    createAdRequest(),
                    new LoadCallback());

        } catch (Exception e) {
            Log.e("[AdsCache]", e.getMessage(), e);
        }

    }

    @Override
    public void showAd(Activity activity,AdCallback listener) {
        AdItem popped = adQueue.poll();

        if (popped != null) {
            // Set before e is called, so the adapter and the forwarders reach this caller's
            // listener.
            this.listener = listener;
            l4.b_2 ad = (l4.b_2) popped.ad;
            ad.e(activity, new RewardedListenerAdapter(this));

        }

        // Requests a replacement even when the queue was empty, as long as there is room.
        loadAd();
    }

    public RewardedAdCache(Context context, String adUnitId, AdQueue<AdItem> queue, Long periodMs) {
        super(context, adUnitId, queue);
        startScheduling(periodMs, queue.maxSize, 3600000L);
    }

    public final class LoadCallback extends f4.b_2 {
        public final RewardedAdCache adCache = RewardedAdCache.this;

        @Override
        public final void d(Object obj) {
            l4.b_2 rewardedAd = (l4.b_2) obj;

            rewardedAd.d(new RewardedFullScreenCallback(this));

            rewardedAd.c( new RewardedEventForwarder(this));

            // Add to queue
            RewardedAdCache.this.adQueue.add(new AdItem<>(new Timestamp(System.currentTimeMillis()), rewardedAd));

        }

        @Override
        public final void c(w3.j_2 adError) {
            Log.e("[AdsCache]", adError.toString());

        }
    }
}
