/*
 * Turns a JSON array of ad unit settings into one cache per unit and routes show requests to them
 * by unit id. The constructor only parses configs. buildAdUnits must run afterwards to create each
 * unit's queue and format-specific cache and publish them as an unmodifiable map, which showAd
 * then reads. Until then the map is empty, and every showAd call just logs an error.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adcache.AdCache;
import adcache.AdCallback;
import adcache.AppOpenAdCache;
import adcache.InterstitialAdCache;
import adcache.NoOpAdCache;
import adcache.RewardedAdCache;
import adqueue.AdItem;
import adqueue.AdQueue;

public final class AdsCache
{
    public final Context context;
    public Map<String, AdCache> adUnits;
    public ArrayList<AdConfig> adConfigs;
    public final AdConstants.NoOpAdListener listener;
    
    public AdsCache(final Context context, final JSONArray jsonArray) {
        // Starts empty rather than null, so a showAd call before buildAdUnits fails with a log
        // line instead of a NullPointerException.
        this.adUnits = Collections.unmodifiableMap(new HashMap<>());
        this.context = context;
        this.listener = AdConstants.noOpListener;
        this.adConfigs = new ArrayList<>();
        // A JSONException, such as a missing key or a non-integer queueSize, stops parsing at that
        // entry but keeps the configs already added. An invalid code or format raises
        // IllegalArgumentException from AdConfig, which is not caught here and leaves the
        // constructor.
        try {
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                this.adConfigs.add(new AdConfig(jsonObject.getString("adUnitId"), jsonObject.getString("format"), jsonObject.getInt("queueSize"), jsonObject.getLong("loadInterval")));
            }
        }
        catch (JSONException ex) {
            Log.e("[AdsCache]", "Error Parsing JSON configuration", ex);
        }
    }
    
    public final void buildAdUnits() {
        if (this.adConfigs != null) {
            // Fills a fresh map and swaps it in at the end, so the published map is only ever
            // replaced whole. Calling again rebuilds every unit with new queues.
            final HashMap<String, AdCache> units = new HashMap<String, AdCache>();
            for (final AdConfig config : this.adConfigs) {
                final String adUnitId = config.adUnitId;
                // Each unit gets its own queue, sized by queueSize and sharing the no-op listener.
                final AdQueue<AdItem> queue = new AdQueue<>(config.queueSize, config.adUnitId, this.listener);
                final String format = config.format;
                AdCache cache;
                if (format == null) {
                    Log.e("[AdsCache]", "Invalid Format type, unable to bind operations");
                    cache = new NoOpAdCache(this.context, adUnitId, queue);
                }
                else if (format.equalsIgnoreCase("INTERSTITIAL")) {
                    cache = new InterstitialAdCache(this.context, adUnitId, queue, config.loadInterval);
                }
                else if (format.equalsIgnoreCase("REWARDED")) {
                    cache = new RewardedAdCache(this.context, adUnitId, queue, config.loadInterval);
                }
                else if (format.equalsIgnoreCase("APP_OPEN")) {
                    cache = new AppOpenAdCache(this.context, adUnitId, queue, config.loadInterval);
                }
                else {
                    Log.e("[AdsCache]", "Invalid Format type, unable to bind operations");
                    cache = new NoOpAdCache(this.context, adUnitId, queue);
                }
                // A repeated adUnitId replaces the earlier cache, so the last config for an id
                // wins.
                units.put(adUnitId, cache);
            }
            this.adUnits = Collections.unmodifiableMap(units);
        }
        else {
            Log.d("[AdsCache]", "No configuration available");
        }
    }
    
    public final void showAd(final String adUnitId, final Activity activity, final AdCallback adCallback) {
        // Unknown ids only log an error, and so does every id before buildAdUnits has run. The
        // callback is not called on that path.
        if (this.adUnits.containsKey(adUnitId)) {
            Log.d("[AdsCache]", "Tried to show ad for " + adUnitId);
            this.adUnits.get(adUnitId).showAd(activity, adCallback);
        }
        else {
            Log.e("[AdsCache]", "Failed to show Ad - " + adUnitId + " Ad Unit not available in AdsCache");
        }
    }
}
