/*
 * Exercises the ad caching layer under Robolectric in two ways. One test builds its own AdsCache
 * from a one-unit JSON config, and the others use the application's ad loader and ad manager
 * through the app field inherited from ScreenTest. Main-looper time is advanced with idleFor so
 * the queue's timed loads run, and idle flushes posted show callbacks. Queue contents are read
 * directly from adQueue.items.
 */
package com.obrimex.airhornsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import adcache.AdCache;
import adqueue.AdItem;
import app.ads.BaseAdActivity;
import app.ads.RewardCallback;
import app.ads2.AdsCache;


import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AdCacheTest extends ScreenTest {
    /**
     * This unit id is accepted by the config, unlike the bare name banner-1 used in the rejection
     * test.
     */
    private static final String UNIT = "ca-app-pub-0000000000000000/2000000001";
    private BaseAdActivity screen;

    @Before
    public void setUp() throws Exception {
        screen = Robolectric.buildActivity(BaseAdActivity.class).setup().get();
    }

    /**
     * Builds a one-entry unit list with id, format and queue size under the keys AdsCache reads;
     * loadInterval is fixed at 60 for every test.
     */
    private static JSONArray units(String id, String format, int queueSize) throws Exception {
        return new JSONArray().put(new JSONObject().put("adUnitId", id).put("format", format)
                .put("queueSize", queueSize).put("loadInterval", 60));
    }

    @Test
    public void queuePreloadsToItsSizeDropsExpiredAdsAndRefillsAfterAShow() throws Exception {
        AdsCache cache = new AdsCache(app, units(UNIT, "INTERSTITIAL", 2));
        cache.buildAdUnits();
        AdCache unit = cache.adUnits.get(UNIT);
        // Three minutes of main-looper time lets the queue load up to its size of two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(2, unit.adQueue.items.size());

        AdItem head = unit.adQueue.items.peek();
        // Moving the head's timestamp back an hour makes it expired. After one more minute the
        // queue must have dropped it and loaded a replacement, so the size stays two.
        head.timestamp.setTime(head.timestamp.getTime() - 3_600_000);  // loaded an hour ago
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(2, unit.adQueue.items.size());
        assertFalse(unit.adQueue.items.contains(head));

        List<String> events = new ArrayList<>();
        cache.showAd(UNIT, screen, new adcache.AdCallback() {
            @Override public void f(w3.f_2 adValue) {}
            @Override public void d(com.google.android.gms.internal.ads.wa0 reward) {}
            @Override public void m() { events.add("shown"); }
            @Override public void j() { events.add("dismissed"); }
        });
        // Showing removes one ad from the queue at once. The callbacks and the refill back to two
        // happen only when the looper runs.
        assertEquals(1, unit.adQueue.items.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("shown", "dismissed"), events);
        assertEquals(2, unit.adQueue.items.size());

        boolean[] called = {false};
        // An id that is not in the config shows nothing and never calls back.
        cache.showAd("ca-app-pub-0000000000000000/9", screen, new RewardCallback() {
            @Override public void onResult(boolean success) { called[0] = true; }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(called[0]);
    }

    @Test
    public void adConfigRejectsABadUnitCodeOrFormat() throws Exception {
        // A unit id without the accepted form and an unsupported format both throw. A
        // slash-separated path id with a lower-case rewarded format is accepted.
        assertThrows(IllegalArgumentException.class, () -> new AdsCache(app, units("banner-1", "INTERSTITIAL", 1)));
        assertThrows(IllegalArgumentException.class, () -> new AdsCache(app, units(UNIT, "BANNER", 1)));
        new AdsCache(app, units("/6499/example/interstitial", "rewarded", 1));
    }

    @Test
    public void interstitialShowsOnlyAfterMoreThanTheClickCountOrWhenForced() {
        // Looks up the interstitial unit that the application built, using the id stored in the ad
        // manager's prefs.
        AdCache inter = app.adLoader.adUnits.get(app.adManager.prefs.getString("adv_inter_id", ""));
        List<String> done = new ArrayList<>();
        // The first two non-forced calls run their action at once without taking an ad, so the
        // queue still holds one.
        screen.showInterstitialAd(() -> done.add("1"), false);
        screen.showInterstitialAd(() -> done.add("2"), false);
        assertEquals(List.of("1", "2"), done);
        assertEquals(1, inter.adQueue.items.size());

        // The third call takes the ad and holds back its action until the main looper runs, so
        // only two actions have run at first.
        screen.showInterstitialAd(() -> done.add("3"), false);
        assertEquals(0, inter.adQueue.items.size());
        assertEquals(2, done.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("1", "2", "3"), done);

        // A forced call shows an ad whatever the count is; afterwards the queue holds one ad
        // again.
        screen.showInterstitialAd(() -> done.add("forced"), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("forced", done.get(3));
        assertEquals(1, inter.adQueue.items.size());
    }

    @Test
    public void rewardedAdHandsItsRewardToTheCallback() {
        boolean[] result = {false};
        // The rewarded unit must report success as true to onResult once the looper runs.
        app.adLoader.showAd(app.adManager.getRewardId(), screen, new RewardCallback() {
            @Override public void onResult(boolean success) { result[0] = success; }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(result[0]);
    }
}
