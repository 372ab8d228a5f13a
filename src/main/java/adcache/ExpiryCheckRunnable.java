/*
 * Every 60 seconds on its handler, drops an expired ad from the head of the cache's queue and,
 * when one was dropped, calls loadAd to replace it.
 */
package adcache;

import android.os.Handler;

public final class ExpiryCheckRunnable implements Runnable {
    public final AdCache cache;
    public final long expiryMs;
    public final Handler handler;
    public final long checkIntervalSeconds;

    public ExpiryCheckRunnable(AdCache cache, long expiryMs, Handler handler) {
        this.cache = cache;
        this.expiryMs = expiryMs;
        this.handler = handler;
        this.checkIntervalSeconds = 60;
    }

    @Override
    public final void run() {
        try {
            boolean expired = cache.removeIfExpired(this.expiryMs);

            if (expired) {
                cache.loadAd();
            }

        } catch (Exception e) {
            throw new RuntimeException(
                    "Failed to initiate AdExpiryChecker for " + cache.adUnitId + " - " + e
            );
        } finally {

            // Reposting in finally keeps the check running every 60 seconds, even after run throws
            // its RuntimeException.
            handler.postDelayed(this, checkIntervalSeconds * 1000);
        }
    }
}
