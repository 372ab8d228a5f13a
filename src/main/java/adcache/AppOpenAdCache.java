/*
 * Caches app-open ads of type y3.a_2 and drops them once they are 7200000 ms (two hours) old. The
 * constructor starts scheduling with the queue's maxSize as the initial load count. Each ad that
 * loads gets forwarders tied to the listener field and is enqueued with its load time. showAd
 * polls one ad, shows it and asks for a replacement.
 */
package adcache;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.sql.Timestamp;

import adqueue.AdItem;
import adqueue.AdQueue;

public final class AppOpenAdCache extends AdCache {

    public AdCallback listener;

    @SuppressLint("MissingPermission")
    @Override
    public void loadAd() {
        // Drops a stale head first, so an expired ad does not count toward the full check below.
        removeIfExpired(7200000L);
        AdQueue queue = adQueue;
        if (queue.items.size() >= queue.maxSize) {
            Log.i("[AdsCache]", "Queue Already full with " + queue.maxSize + " ads");
            return;
        }
        try {
            Log.d("[AdsCache]", "Loading AppOpen Ad for " + adUnitId);
            y3.a_2.c(context, adUnitId,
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
            // Set before showing, so the forwarders attached at load time reach this caller's
            // listener.
            this.listener=listener;
            y3.a_2 ad = (y3.a_2) popped.ad;
            ad.f(activity);
        }
        // Runs even when the queue was empty, so every show attempt requests a load if there is
        // room.
        loadAd();
    }

    public AppOpenAdCache(Context context, String adUnitId, AdQueue<AdItem> queue, Long periodMs) {
        super(context, adUnitId, queue);
        startScheduling(periodMs, queue.maxSize, 7200000L);
    }

    public final class LoadCallback extends y3.a_2.a_3 {
        public final AppOpenAdCache adCache = AppOpenAdCache.this;

        @Override
        public final void d(Object obj) {
            y3.a_2 appOpenAd = (y3.a_2) obj;

            appOpenAd.e(new AppOpenListenerForwarder(this));

            appOpenAd.d(new AppOpenEventForwarder(this));

            // Add to queue
            AppOpenAdCache.this.adQueue.add(new AdItem<>(new Timestamp(System.currentTimeMillis()), appOpenAd));

        }

        @Override
        public final void c(w3.j_2 adError) {
            Log.e("[AdsCache]", adError.toString());
        }
    }
}
