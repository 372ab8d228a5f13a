/*
 * AdCache whose loadAd and showAd do nothing. Its constructor never calls startScheduling, so no
 * handlers are posted.
 */
package adcache;

import android.app.Activity;
import android.content.Context;

import adqueue.AdItem;
import adqueue.AdQueue;

public final class NoOpAdCache extends AdCache {

    public NoOpAdCache(Context context, String adUnitId, AdQueue<AdItem> queue) {
        super(context, adUnitId, queue);
    }
    @Override
    public void loadAd() {
        // No-OP
    }

    @Override
    public void showAd(Activity activity, AdCallback listener) {
        // No-OP
    }
}
