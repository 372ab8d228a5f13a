/*
 * Starts the application against TestServer and checks the ad setup it builds from the fetched
 * config. Both tests wait through TestServer.awaitAds before reading the AdsConfig preferences or
 * the ad loader, so the config fetch has finished by then. The second test also drives an activity
 * into the background and back to find the app-open ad's log line.
 */
package com.obrimex.airhornsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import adcache.AppOpenAdCache;
import adcache.InterstitialAdCache;
import adcache.RewardedAdCache;
import app.ads.BaseAdActivity;

import com.obrimex.airhornsound.OtherUtils.MyApplication;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    @Test
    public void startFetchesAdConfigAndBuildsOneCachePerUnit() throws Exception {
        MyApplication app = TestServer.awaitAds((MyApplication) RuntimeEnvironment.getApplication());
        SharedPreferences prefs = app.getSharedPreferences("AdsConfig", 0);
        String inter = prefs.getString("adv_inter_id", "");
        // The stored values come from the served config: this interstitial id, a click count of
        // two and the show flag set to true.
        assertEquals("ca-app-pub-0000000000000000/1000000002", inter);
        assertEquals(2, prefs.getInt("adv_click_count", 0));
        assertTrue(prefs.getBoolean("is_ad_show", false));
        // The loader holds one cache per configured unit, and each cache has the class that
        // matches its format.
        assertEquals(3, app.adLoader.adUnits.size());
        assertTrue(app.adLoader.adUnits.get(inter) instanceof InterstitialAdCache);
        assertTrue(app.adLoader.adUnits.get(prefs.getString("adv_reward_id", "")) instanceof RewardedAdCache);
        assertTrue(app.adLoader.adUnits.get(prefs.getString("adv_openapp_id", "")) instanceof AppOpenAdCache);
        assertNotNull(MyApplication.Companion.getAppOpenManager());
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBackToTheForeground() throws Exception {
        MyApplication app = TestServer.awaitAds((MyApplication) RuntimeEnvironment.getApplication());
        MyApplication.Companion.setAppOpenManager(null);
        app.fetchAdConfig();  // a fresh manager for this app
        // The fetch finishes asynchronously, so the test waits until it has set a manager again
        // before building the activity.
        TestServer.idleUntil(() -> MyApplication.Companion.getAppOpenManager() != null);
        ActivityController<BaseAdActivity> screen = Robolectric.buildActivity(BaseAdActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Logs from setup are cleared so that only the return to the foreground can produce the
        // matched message.
        ShadowLog.clear();

        screen.pause().stop();
        // Two seconds pass in the background before the activity is restarted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").stream()
                .anyMatch(log -> log.msg.equals("App open ad shown")));
    }
}
