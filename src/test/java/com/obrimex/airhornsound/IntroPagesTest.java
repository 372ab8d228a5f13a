/*
 * Robolectric tests of the intro pager screen, running on the server, ad and catalogue setup
 * shared through ScreenTest. Each test builds the activity through open(), which runs the main
 * looper for one simulated second so layout, ad binding and the indicator settle before any view
 * is read. The tests check three things: the bottom button's label as it walks the three pages
 * into the home screen, the ad slot that follows the stored ad flag, and the two-way link between
 * the pager and the worm dot indicator.
 */
package com.obrimex.airhornsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obrimex.airhornsound.OtherUtils.TemplateView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class IntroPagesTest extends ScreenTest {

    @Before
    public void setUp() throws Exception {
        // the springs' frame clock is per thread and outlives each test's Choreographer
        ReflectionHelpers.<ThreadLocal<?>>getStaticField(
                Class.forName("androidx.dynamicanimation.animation.AnimationHandler"), "sAnimatorHandler").remove();
    }

    private IntroPages open() {
        IntroPages page = Robolectric.buildActivity(IntroPages.class).setup().get();
        // One second of simulated time lets work posted during creation run before the caller
        // inspects views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return page;
    }

    @Test
    public void buttonReadsNextNextThenStartWhichOpensHomeUnderANativeAd() {
        IntroPages page = open();
        TemplateView ad = page.findViewById(R.id.my_template);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals("Ad", ad.adLabel.getText().toString());

        ViewPager pager = page.findViewById(R.id.viewpager);
        TextView label = page.findViewById(R.id.btntext);
        View button = page.findViewById(R.id.btnstart);
        assertEquals(3, pager.getAdapter().getCount());
        // Three pages give the labels Next, Next, Start, and no activity is pending before any
        // click, so only the third click launches the next screen.
        for (String text : new String[] {"Next", "Next", "Start"}) {
            assertEquals(text, label.getText().toString());
            assertNull(shadowOf(app).getNextStartedActivity());
            button.performClick();
        }
        assertEquals(HomePage.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void adSlotHidesWhenAdsAreOff() {
        // The flag must be stored before open(), because the visibility is read right after the
        // activity is created.
        prefs.edit().putBoolean("is_ad_show", false).commit();
        assertEquals(View.GONE, open().findViewById(R.id.my_template).getVisibility());
    }

    @Test
    public void wormFollowsThePageAndATapOnADotTurnsThePage() throws Exception {
        IntroPages page = open();
        ViewPager pager = page.findViewById(R.id.viewpager);
        WormDotsIndicator dots = page.findViewById(R.id.worm_dots_indicator);
        assertEquals(3, dots.getDots().size());
        View worm = dots.getDotIndicatorView();
        float start = worm.getTranslationX();

        pager.setCurrentItem(2);
        // The worm moves through a spring animation, so the looper is pumped until the spring
        // stops instead of for a fixed time.
        TestServer.idleUntil(() -> !dots.getDotIndicatorXSpring().isRunning());
        // The worm's translation must match the left edge of the third dot's parent to within one
        // pixel, so it sits over page 2's dot.
        assertEquals(((View) dots.getDots().get(2).getParent()).getLeft(), worm.getTranslationX(), 1f);
        assertNotEquals(start, worm.getTranslationX(), 1f);

        dots.getDots().get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
    }
}
