/*
 * Opens CategoryPage for category 0 and checks its sound grid, likes, coin purchases and
 * rewarded-ad unlocks. Coin balances, like flags and lock flags live in the prefs inherited from
 * ScreenTest. Likes are keyed by the sound's file name and locks by that name with a _lock suffix,
 * so tests seed them before acting and read them back afterwards. Lock overlays appear
 * asynchronously, so tests wait through TestServer.idleUntil before touching the locked cell, and
 * dialog buttons are tapped before the main looper is idled.
 */
package com.obrimex.airhornsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CategoryPageTest extends ScreenTest {
    private CategoryPage page;

    @Before
    public void setUp() throws Exception {
        page = Robolectric.buildActivity(CategoryPage.class,
                new Intent(app, CategoryPage.class).putExtra("cat_index", 0)).setup().get();
    }

    /**
     * Returns null for a position that is not currently bound, which the last wait in the purchase
     * test allows for after the grid rebinds.
     */
    private CategoryPage.SoundAdapter.SoundViewHolder cell(int position) {
        return (CategoryPage.SoundAdapter.SoundViewHolder) page.soundList.findViewHolderForAdapterPosition(position);
    }

    private void tapInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridShowsPricesOfLockedSoundsAndOpensThePlayerForTheOthers() throws Exception {
        assertEquals("Air Horns", page.titleView.getText().toString());
        assertEquals(3, page.adapter.getItemCount());
        // Cell 2 is the locked sound: its label shows the price 300 and its like icon stays hidden
        // while it is locked.
        TestServer.idleUntil(() -> cell(2).lockOverlay.getVisibility() == View.VISIBLE);
        assertEquals("300", cell(2).label.getText().toString());
        assertEquals(View.GONE, cell(2).likeIcon.getVisibility());

        // BackpressedCounter is set to 2 before the tap. The player is expected not at once but
        // only after the main looper runs.
        prefs.edit().putInt("BackpressedCounter", 2).commit();
        cell(1).imageView.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayerPage.class.getName(), player.getComponent().getClassName());
        // The player intent carries cell 1's file name, the origin home, the category index, the
        // colour and the display name, and the category page finishes.
        assertEquals("airhorn_stadium", player.getStringExtra("data"));
        assertEquals("home", player.getStringExtra("from"));
        assertEquals(0, player.getIntExtra("cat_index", -1));
        assertEquals("#E53935", player.getStringExtra("color"));
        assertEquals("Stadium Horn", player.getStringExtra("name"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void likeButtonFlipsTheStoredFlagAndIcon() {
        // Each tap flips the boolean stored under the sound's file name and swaps the icon between
        // filled and bordered.
        cell(0).likeIcon.performClick();
        assertTrue(prefs.getBoolean("airhorn_classic", false));
        assertEquals(R.drawable.fav_filled, shadowOf(cell(0).likeIcon.getDrawable()).getCreatedFromResId());
        cell(0).likeIcon.performClick();
        assertFalse(prefs.getBoolean("airhorn_classic", true));
        assertEquals(R.drawable.fav_bordered, shadowOf(cell(0).likeIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void lockedSoundIsBoughtOnlyWithEnoughCoins() throws Exception {
        TestServer.idleUntil(() -> cell(2).lockOverlay.getVisibility() == View.VISIBLE);
        // 299 coins is one short of the 300 price, so buying fails with a toast and the lock flag
        // stays true.
        prefs.edit().putInt("coin_count", 299).commit();
        cell(2).imageView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("300", ((TextView) dialog.findViewById(R.id.txt_prise)).getText().toString());
        tapInDialog(R.id.btn_buy);
        assertEquals("You don't have enough coin to Buy this Sound", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getBoolean("airhorn_mega_lock", true));

        // With 350 coins the purchase deducts 300, leaving 50 both in prefs and on screen, and
        // clears the lock flag.
        prefs.edit().putInt("coin_count", 350).commit();
        cell(2).imageView.performClick();
        tapInDialog(R.id.btn_buy);
        assertEquals(50, prefs.getInt("coin_count", 0));
        assertEquals("50", page.coinCountView.getText().toString());
        assertFalse(prefs.getBoolean("airhorn_mega_lock", true));
        // The grid rebinds after the unlock, so the wait requires the cell to exist again and show
        // its like icon.
        TestServer.idleUntil(() -> cell(2) != null && cell(2).likeIcon.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cell(2).lockOverlay.getVisibility());
    }

    @Test
    public void rewardedAdsUnlockASoundOrAdd500Coins() throws Exception {
        TestServer.idleUntil(() -> cell(2).lockOverlay.getVisibility() == View.VISIBLE);
        // From the locked sound's dialog, the get-coin button runs a rewarded ad that clears the
        // lock flag and shows the unlock toast.
        cell(2).imageView.performClick();
        tapInDialog(R.id.btn_get_coin);
        assertFalse(prefs.getBoolean("airhorn_mega_lock", true));
        assertEquals("Mega Horn Sound Unlocked. Have Fun !!", ShadowToast.getTextOfLatestToast());

        // Opened from the coin view, the same button adds 500 coins instead, and the progress
        // container must be hidden afterwards.
        page.findViewById(R.id.coinview_category).performClick();
        tapInDialog(R.id.btn_get_coin);
        assertEquals(500, prefs.getInt("coin_count", 0));
        assertEquals("500", page.coinCountView.getText().toString());
        assertEquals(View.GONE, page.progressContainer.getVisibility());
    }
}
