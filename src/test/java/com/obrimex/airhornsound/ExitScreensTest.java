/*
 * Covers the exit screen, two single-text layouts and the splash screen's dot animation. Each test
 * builds its activity with Robolectric and idles the main looper where posted work matters. Views
 * are found by id or through content, which returns the first child of the activity's content
 * frame.
 */
package com.obrimex.airhornsound;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrimex.airhornsound.OtherUtils.TemplateView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class ExitScreensTest extends ScreenTest {
    private Exitactivity exit;

    @Before
    public void setUp() throws Exception {
        exit = Robolectric.buildActivity(Exitactivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void rateClosesTheExitScreenUnderItsNativeAd() {
        // The native ad template must already be filled and show its Ad label before Rate is
        // tapped.
        assertEquals("Ad", ((TemplateView) exit.findViewById(R.id.my_template)).adLabel.getText().toString());
        exit.findViewById(R.id.rl_rateus).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void laterLogsTheCloseEventAndClosesTheApp() {
        // Logs are cleared so that only this tap's event can match. The entry under tag FA must
        // name add_to_cart with an item_name of the app name followed by AppClosed.
        ShadowLog.clear();
        exit.findViewById(R.id.rl_later).performClick();
        assertTrue(ShadowLog.getLogsForTag("FA").stream()
                .anyMatch(log -> log.msg.startsWith("Logging event: add_to_cart")
                        && log.msg.contains("item_name=" + exit.getString(R.string.app_name) + " AppClosed")));
        assertTrue(exit.isFinishing());
    }

    @Test
    public void dashboardAndGetMoreCoinShowTheirLayouts() {
        Activity dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        Activity coins = Robolectric.buildActivity(GetMoreCoin.class).setup().get();
        // The root of each layout is a TextView that holds the expected string.
        assertEquals(dashboard.getString(R.string.app_name), ((TextView) content(dashboard)).getText().toString());
        assertEquals(coins.getString(R.string.get_more_coins), ((TextView) content(coins)).getText().toString());
    }

    @Test
    public void splashDotsBounceEveryThreeHundredMillisecondsUntilTheSplashCloses() {
        ActivityController<LaunchPage> splash = Robolectric.buildActivity(LaunchPage.class).setup();
        // The dots view is the second child of the splash layout's root.
        SplashDotsProgressBar dots = (SplashDotsProgressBar) ((ViewGroup) content(splash.get())).getChildAt(1);
        int[] seen = new int[6];
        // activeDot is sampled before each 300 ms step, so the six samples read 0, 1, 2, 3 and
        // then 2, 1: the index climbs to 3 and turns back.
        for (int i = 0; i < seen.length; i++) {
            seen[i] = dots.activeDot;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        assertArrayEquals(new int[] {0, 1, 2, 3, 2, 1}, seen);

        // After destroy the dots must stop, so a further second of looper time leaves activeDot
        // unchanged.
        splash.pause().stop().destroy();
        int last = dots.activeDot;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(last, dots.activeDot);
    }
}
