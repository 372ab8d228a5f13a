/*
 * Checks FavSoundPage, which lists liked sounds across categories, by opening it with a chosen
 * from value and category 2. Each test then reads the page's list and the activities it starts.
 * Likes are seeded as true boolean prefs under each sound's file name, and back navigates
 * according to the from extra.
 */
package com.obrimex.airhornsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FavSoundPageTest extends ScreenTest {
    private FavSoundPage page;

    /**
     * The from extra decides where back returns, and cat_index 2 is passed on to both the player
     * and the category page.
     */
    private void open(String from) {
        page = Robolectric.buildActivity(FavSoundPage.class, new Intent(app, FavSoundPage.class)
                .putExtra("from", from).putExtra("cat_index", 2)).setup().get();
    }

    /**
     * Back is taken by tapping the on-screen button; the looper then runs before the started
     * activity is read.
     */
    private Intent back() {
        page.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private FavSoundPage.FavSoundAdapter.SoundViewHolder cell(int position) {
        return (FavSoundPage.FavSoundAdapter.SoundViewHolder) page.soundList.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listsFavouritesOfAllCategoriesAndOpensThePlayer() {
        // Two liked sounds give two rows, with airhorn_stadium first.
        prefs.edit().putBoolean("airhorn_stadium", true).putBoolean("ship_whistle", true).commit();
        open("cat");
        assertEquals(View.GONE, page.noDataView.getVisibility());
        FavSoundPage.FavSoundAdapter adapter = (FavSoundPage.FavSoundAdapter) page.soundList.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals("airhorn_stadium", adapter.sounds.get(0).file);

        // Unliking from this list clears the stored flag and swaps the icon to bordered.
        cell(0).likeIcon.performClick();
        assertFalse(prefs.getBoolean("airhorn_stadium", true));
        assertEquals(R.drawable.fav_bordered, shadowOf(cell(0).likeIcon.getDrawable()).getCreatedFromResId());

        cell(1).thumbnail.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayerPage.class.getName(), player.getComponent().getClassName());
        assertEquals("ship_whistle", player.getStringExtra("data"));
        // The player receives from set to fav and back set to this page's own from value, together
        // with the category index.
        assertEquals("fav", player.getStringExtra("from"));
        assertEquals("cat", player.getStringExtra("back"));
        assertEquals(2, player.getIntExtra("cat_index", -1));
    }

    @Test
    public void showsTheEmptyViewAndGoesBackToItsOrigin() {
        // With nothing liked the empty view is shown, and back from home opens HomePage.
        open("home");
        assertEquals(View.VISIBLE, page.noDataView.getVisibility());
        assertEquals(HomePage.class.getName(), back().getComponent().getClassName());

        open("cat");
        // Back from cat opens CategoryPage with the same category index of 2.
        Intent category = back();
        assertEquals(CategoryPage.class.getName(), category.getComponent().getClassName());
        assertEquals(2, category.getIntExtra("cat_index", -1));
    }
}
