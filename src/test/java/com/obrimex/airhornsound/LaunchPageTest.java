/*
 * Tests the splash screen against the local stub server. The splash loads the sound catalogue into
 * AppData.serverRes, keeps its JSON under "sound_json" in the "AdsConfig" preferences, then
 * finishes and starts the next screen. splashOpens drives one launch and returns the started class
 * name. It also asserts that nothing starts before the catalogue arrives, and that the page is
 * finishing after one more simulated second. setUp nulls serverRes so that every launch has to
 * load the catalogue again.
 */
package com.obrimex.airhornsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import app.ads.AppData;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchPageTest {
    private Application app;
    private SharedPreferences prefs;

    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("AdsConfig", 0);
        AppData.serverRes = null;
    }

    private String splashOpens() throws Exception {
        LaunchPage page = Robolectric.buildActivity(LaunchPage.class).setup().get();
        TestServer.idleUntil(() -> AppData.serverRes != null);
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(page.isFinishing());
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashLoadsAndCachesTheCatalogueThenOpensIntroOnceThenHome() throws Exception {
        // The first launch leads to the intro; the second launch, with the same preferences, leads
        // to home, so the intro is shown only once.
        assertEquals(IntroPages.class.getName(), splashOpens());
        assertEquals("Air Horns", AppData.serverRes.category.get(0).name);
        assertTrue(prefs.getString("sound_json", "").contains("\"airhorn_classic\""));

        AppData.serverRes = null;
        assertEquals(HomePage.class.getName(), splashOpens());
    }

    @Test
    public void splashFallsBackToTheCachedCatalogueWhenTheServerIsDown() throws Exception {
        prefs.edit().putString("sound_json", "{\"category\":[{\"name\":\"Cached\",\"sound\":[]}]}").commit();
        String server = System.getProperty("airhorn.server");
        // Loopback port 1 has no stub server behind it. The previous value is restored in finally
        // so later tests in the same JVM still reach the stub server.
        System.setProperty("airhorn.server", "http://127.0.0.1:1");
        try {
            splashOpens();
        } finally {
            System.setProperty("airhorn.server", server);
        }
        // serverRes was null and idleUntil waited for it to be set, so this value came from the
        // cached JSON stored above.
        assertEquals("Cached", AppData.serverRes.category.get(0).name);
    }
}
