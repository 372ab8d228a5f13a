/*
 * show() walks the window's view tree depth-first, prints every visible non-empty text on one
 * line, and returns the same activity so calls can be chained. The loop waits until an activity
 * start is pending, or until the current screen is the intro or home. It builds the requested
 * activity from the intent's class name and shows it. On the intro, it clicks the button instead
 * and reprints the page if the page stayed open.
 */
package com.obrimex.airhornsound;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): serves stubs/server on 127.0.0.1, launches the launcher activity
 * under Robolectric, starts each activity the app asks for and prints what each screen shows,
 * until the home screen lists the categories. On the intro it taps the bottom button, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @BeforeClass
    public static void server() throws Exception {
        System.out.println("Serving stubs/server at " + TestServer.start());
    }

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = show(Robolectric.buildActivity(LaunchPage.class, launch).setup().get());
        // Reaching HomePage alone does not end the loop; its category list must also have at least
        // one laid-out row.
        while (!(screen instanceof HomePage && ((RecyclerView) screen.findViewById(R.id.rvCategory)).getChildCount() > 0)) {
            Activity current = screen;
            // The intro and home pages skip the wait for a start, because the intro needs a tap;
            // other screens wait until the app starts the next one, up to idleUntil's 20 seconds.
            TestServer.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                    || current instanceof IntroPages || current instanceof HomePage);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // The class named by the intent's component is built with that same intent, so the
                // new screen gets the extras the app set.
                screen = show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get());
            } else if (screen instanceof IntroPages) {
                System.out.println("  (tap " + ((TextView) screen.findViewById(R.id.btntext)).getText() + ")");
                screen.findViewById(R.id.btnstart).performClick();
                TestServer.idleUntil(() -> true);
                // After a click the intro has either finished, on its last page, or moved on a
                // page; only in the second case is it printed again with its new label.
                if (!current.isFinishing()) {
                    show(current);
                }
            }
        }
    }

    private static Activity show(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + String.join(" | ", texts));
        return screen;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view ends the walk for its whole subtree, so texts inside gone or invisible
        // parents are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are also TextViews, so their labels are collected as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
