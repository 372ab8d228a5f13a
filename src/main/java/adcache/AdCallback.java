/*
 * Listener type handed to showAd; onNewCallback logs a debug line and then calls l().
 */
package adcache;

import android.util.Log;

public abstract class AdCallback extends e2.g_2 implements w3.l_2, w3.m {

    public AdCallback() {
        super(2);
    }

    public final void onNewCallback() {
        Log.d("[AdsCache]", "This is from the new callback");
        l();
    }

}
