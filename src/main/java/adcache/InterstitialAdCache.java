/*
 * Caches interstitial ads of type f4.a_2 and drops them once they are 3600000 ms (one hour) old.
 * The constructor starts scheduling with the queue's maxSize as the initial load count.
 * LoadCallback attaches forwarders tied to the listener field and enqueues each loaded ad with its
 * timestamp. showAd polls one ad, shows it, then asks for another.
 */
package adcache;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.sql.Timestamp;

import adqueue.AdItem;
import adqueue.AdQueue;

public final class InterstitialAdCache extends AdCache {

    public AdCallback listener;

    @SuppressLint("MissingPermission")
    @Override
    public void loadAd() {
        // Drops a stale head first, so an expired ad does not block the full check below.
        removeIfExpired(3600000L);
        AdQueue queue = adQueue;
        if (queue.items.size() >= queue.maxSize) {
            Log.i("[AdsCache]", "Queue Already full with " + queue.maxSize + " ads");
            return;
        }
        try {

            Log.d("[AdsCache]", "Loading Interstitial Ad for " + adUnitId);
            f4.a_2.b(context, adUnitId,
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
            // Stored before f is called, so the forwarders attached at load time report to this
            // caller.
            this.listener=listener;
            f4.a_2 ad = (f4.a_2) popped.ad;
            ad.f(activity);
        }
        // Called even when nothing was polled, so every show attempt requests a load while there
        // is room.
        loadAd();
    }

    public InterstitialAdCache(Context context, String adUnitId, AdQueue<AdItem> queue, Long periodMs) {
        super(context, adUnitId, queue);
        startScheduling(periodMs, queue.maxSize, 3600000L);
    }

    public final class LoadCallback extends f4.b_2 {
        public final InterstitialAdCache adCache = InterstitialAdCache.this;

        @Override
        public final void d(Object obj) {
            f4.a_2 interstitialAd = (f4.a_2) obj;

            interstitialAd.e(new InterstitialListenerForwarder(this));

            interstitialAd.c( new InterstitialEventForwarder(this));

            // Add to queue
            InterstitialAdCache.this.adQueue.add(new AdItem<>(new Timestamp(System.currentTimeMillis()), interstitialAd));

        }

        @Override
        public final void c(w3.j_2 adError) {
            Log.e("[AdsCache]", adError.toString());

        }
    }
}
