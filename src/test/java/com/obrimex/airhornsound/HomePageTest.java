/*
 * Exercises HomePage under Robolectric: the category list, native-ad rows, the coin dialog,
 * rating, back handling, favourites and the drawer. The tall h2000dp qualifier gives the list
 * enough height to lay out every row, so rows up to index 9 can be found by position. open builds
 * the activity and idles the main looper. Most actions go through a dialog button via click, and
 * the result is read as the next activity started on the shadow application.
 */
package com.obrimex.airhornsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppData;

import com.google.android.material.navigation.NavigationView;
import com.obrimex.airhornsound.OtherUtils.CategoryModel;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@Config(qualifiers = "h2000dp")
public class HomePageTest extends ScreenTest {
    private HomePage page;

    private HomePage open() {
        page = Robolectric.buildActivity(HomePage.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private View row(int position) {
        // Returns the bound row's view; a position that is not laid out fails with a
        // NullPointerException.
        return ((RecyclerView) page.findViewById(R.id.rvCategory)).findViewHolderForAdapterPosition(position).itemView;
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void listsCategoriesWithNameColourAndCoinsAndOpensTheTappedOne() {
        // The 750 coins are stored before opening, so the header shows 750.
        prefs.edit().putInt("coin_count", 750).commit();
        open();
        assertEquals(4, ((RecyclerView) page.findViewById(R.id.rvCategory)).getAdapter().getItemCount());
        assertEquals("Sirens", ((TextView) row(1).findViewById(R.id.tvCatname)).getText().toString());
        // Row 1 is the Sirens category, and its card takes the colour 0xFF1E88E5.
        assertEquals(0xFF1E88E5, ((CardView) row(1).findViewById(R.id.cat_bg)).getCardBackgroundColor().getDefaultColor());
        assertEquals("750", ((TextView) page.findViewById(R.id.txt_coincount_home)).getText().toString());

        // Tapping row 2's card starts CategoryPage at once with that row's index.
        row(2).findViewById(R.id.cat_bg).performClick();
        Intent intent = started();
        assertEquals(CategoryPage.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("cat_index", -1));
    }

    @Test
    public void nativeAdsFillRowsZeroFourAndEight() {
        // The server response is replaced with ten generated categories, colours #102030 to
        // #102039, before the page opens, so the list is built from them.
        AppData.serverRes.category = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            CategoryModel category = new CategoryModel();
            category.name = "C" + i;
            category.color = "#10203" + i;
            category.image = "c_airhorn";
            AppData.serverRes.category.add(category);
        }
        open();
        for (int i = 0; i < 10; i++) {
            // Within the ten rows, only rows 0, 4 and 8 show their native ad container and all
            // others hide it.
            boolean ad = i == 0 || i == 4 || i == 8;
            assertEquals("row " + i, ad ? View.VISIBLE : View.GONE, row(i).findViewById(R.id.nativeAdContainer).getVisibility());
        }
    }

    @Test
    public void getCoinsDialogRunsARewardedAdAndCreditsFiveHundred() {
        // Starting from 100 coins, one rewarded ad adds 500, giving 600 in prefs and on screen,
        // and the progress container ends hidden.
        prefs.edit().putInt("coin_count", 100).commit();
        open().findViewById(R.id.coinview_home).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.btn_get_coin);
        assertEquals(600, prefs.getInt("coin_count", 0));
        assertEquals("600", ((TextView) page.findViewById(R.id.txt_coincount_home)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.progress_container).getVisibility());
    }

    @Test
    public void rateOpensTheStorePageAndHidesTheRateButtonForGood() {
        // Rating opens the app's store page and stores IsLike as true. A newly opened page must
        // keep the button hidden, so the state survives into a new activity.
        open().findViewById(R.id.btn_rateus).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.btnrate);
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.obrimex.airhornsound", intent.getDataString());
        assertEquals(View.GONE, page.findViewById(R.id.btn_rateus).getVisibility());
        assertTrue(prefs.getBoolean("IsLike", false));
        assertEquals(View.GONE, open().findViewById(R.id.btn_rateus).getVisibility());
    }

    @Test
    public void backAtFiveVisitsAsksForARatingInsteadOfLeavingAndCloseResetsTheCount() {
        open();
        // ReviewCounter is set after opening. At 5, back shows a rating dialog instead of starting
        // anything, and the dialog's close button resets the counter to 0.
        prefs.edit().putInt("ReviewCounter", 5).commit();
        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(started());
        click(ShadowDialog.getLatestDialog(), R.id.closeButton);
        assertEquals(0, prefs.getInt("ReviewCounter", -1));
    }

    @Test
    public void backShowsTheExitAdThenTheExitScreen() {
        // Back starts nothing until the looper runs, and then Exitactivity opens.
        open().onBackPressed();
        assertNull(started());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Exitactivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void favouritesButtonOpensFavouritesFromHomeAfterTheInterstitial() {
        // With BackpressedCounter at 2, the favourites tap starts nothing until the looper runs.
        // Then FavSoundPage opens with from set to home, and HomePage finishes.
        prefs.edit().putInt("BackpressedCounter", 2).commit();
        open().findViewById(R.id.btn_fav).performClick();
        assertNull(started());
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = started();
        assertEquals(FavSoundPage.class.getName(), intent.getComponent().getClassName());
        assertEquals("home", intent.getStringExtra("from"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void drawerOpensThePrivacyPageAndTheScoreBoard() {
        NavigationView drawer = open().findViewById(R.id.nav_view);
        // The privacy item opens a view intent for privacy.html on the server named by the
        // airhorn.server system property.
        drawer.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(System.getProperty("airhorn.server") + "/privacy.html", intent.getDataString());

        drawer.getMenu().performIdentifierAction(R.id.nav_score, 0);
        assertEquals(SoundScorePage.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void reviewRequestFailsQuietlyWithoutAPlayStore() {
        // Without a store app the review request must fail without finishing the page, and the
        // review manager is still created.
        assertNotNull(open().reviewManager);
        assertFalse(page.isFinishing());
    }
}
