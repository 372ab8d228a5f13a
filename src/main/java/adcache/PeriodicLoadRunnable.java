/*
 * Calls loadAd on its cache, then reposts itself intervalSeconds later; with 30 it tries a load
 * every 30000 ms.
 */
package adcache;

import android.os.Handler;
import android.util.Log;

public final class PeriodicLoadRunnable implements Runnable {
    public final AdCache cache;
    public final long intervalSeconds;
    public final Handler handler;

    public PeriodicLoadRunnable(AdCache cache, Handler handler, long intervalSeconds) {
        this.cache = cache;
        this.handler = handler;
        this.intervalSeconds = intervalSeconds;
    }

    @Override
    public final void run() {
        try {
            cache.loadAd();
        } catch (Exception e) {
            Log.e("[AdsCache]", "Failed to load ad", e);
        } finally {
            // Reposting in finally keeps the loop going after a logged failure.
            handler.postDelayed(this, intervalSeconds * 1000);
        }
    }
}
