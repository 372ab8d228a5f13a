/*
 * Keeps loaded ads in an AdQueue, each with its load timestamp, for one ad unit id; subclasses
 * supply loadAd and showAd. startScheduling makes the first loads and then posts two runnables
 * that repost themselves: one calls loadAd every interval, the other drops an expired ad and loads
 * a replacement. The queue is shared by these runnables, by the load callbacks that add to it and
 * by showAd, which polls it.
 */
package adcache;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.sql.Timestamp;

import adqueue.AdItem;
import adqueue.AdQueue;

public abstract class AdCache {
    public final Context context;
    public final String adUnitId;
    public final AdQueue<AdItem> adQueue;

    // Builds a new ad request flagged as an external prefetch.
    public static w3.d_2 createAdRequest() {
        Bundle otherExtras = new Bundle();
        otherExtras.putString("is_external_prefetch", "true");

        w3.d_2.a_2 builder = new w3.d_2.a_2();
        builder.a(otherExtras);

        return new w3.d_2(builder);
    }

    /**
     * Checks only the head of the queue, so one call drops at most one ad. With expiryMs 3600000,
     * an ad enqueued 3600000 ms or more ago is polled and true is returned. An empty queue gives
     * false.
     */
    public final boolean removeIfExpired(long expiryMs) {
        AdItem item = adQueue.items.peek();
        if (item != null) {
            long now = new Timestamp(System.currentTimeMillis()).getTime();
            long itemTimestamp = item.timestamp.getTime();
            if (now - itemTimestamp >= expiryMs) {
                Log.i("[AdsCache]","Ad Expired");
                adQueue.poll();
                return true;
            }
        }
        return false;
    }

    public AdCache(Context context, String adUnitId, AdQueue<AdItem> queue){
        this.context = context;
        this.adUnitId = adUnitId;
        this.adQueue = queue;
    }

    public final void startScheduling(long callbackIntervalSeconds, int initialLoadCount, long expiryMs) {
        // Calls loadAd one time fewer than initialLoadCount, because the loader runnable posted
        // below calls loadAd again when it first runs. A count of 3 gives two direct requests plus
        // one from the handler.
        if (initialLoadCount > 1) {
            for (int i = 1; i < initialLoadCount; i++) {
                loadAd();
            }
        }

        try {
            // A Handler made this way binds to the calling thread's Looper; on a thread without
            // one the constructor throws, the catch only logs, and nothing is scheduled.
            Handler loaderHandler = new Handler();
            Runnable loaderRunnable = new PeriodicLoadRunnable(this,loaderHandler, callbackIntervalSeconds);
            loaderHandler.post(loaderRunnable);

            //Expiry handler to remove stale ads and load replacements.
            Handler expiryHandler = new Handler();
            ExpiryCheckRunnable expiryCheck= new ExpiryCheckRunnable(this, expiryMs, expiryHandler);
            expiryHandler.post(expiryCheck);

        }catch (Exception e) {
            Log.e("[AdsCache]", e.getMessage(), e);
        }

    }
    public abstract void loadAd();

    public abstract void showAd(Activity activity,AdCallback listener);

}
