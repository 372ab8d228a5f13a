/*
 * Tests the score list screen. setUp seeds scores for five sounds and unlocks "airhorn_mega"
 * before building the activity. The adapter must hold six sounds, with four scored sounds first,
 * longest time first. Tapping the first row must open the player for that sound with from "score".
 */
package com.obrimex.airhornsound;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.obrimex.airhornsound.OtherUtils.SoundModel;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class SoundScorePageTest extends ScreenTest {
    private SoundScorePage page;

    @Before
    public void setUp() throws Exception {
        // "ship_whistle" has the largest score, yet the test does not expect it among the first
        // four. Only the other four are set as listed ones.
        app.getSharedPreferences("AdsConfig", 0).edit().putBoolean("airhorn_mega_lock", false)
                .putString("airhorn_mega_score", "01:00:0").putString("airhorn_stadium_score", "00:10:0")
                .putString("siren_police_score", "00:05:7").putString("airhorn_classic_score", "00:05:3")
                .putString("ship_whistle_score", "09:00:0").commit();
        page = Robolectric.buildActivity(SoundScorePage.class).setup().get();
    }

    @Test
    public void listsFreeAndUnlockedSoundsByBestTimeAndOpensThePlayer() {
        List<SoundModel> sounds = ((SoundScorePage.SoundScoreAdapter) page.recyclerView.getAdapter()).sounds;
        assertEquals(6, sounds.size());
        // The expected descending order is 01:00:0, 00:10:0, 00:05:7, 00:05:3; the last two differ
        // only in their third field.
        assertEquals(List.of("airhorn_mega", "airhorn_stadium", "siren_police", "airhorn_classic"),
                sounds.subList(0, 4).stream().map(sound -> sound.file).collect(Collectors.toList()));
        SoundScorePage.SoundScoreAdapter.SoundScoreViewHolder first =
                (SoundScorePage.SoundScoreAdapter.SoundScoreViewHolder) page.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("01:00:0", first.scoreText.getText().toString());

        first.imageView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayerPage.class.getName(), player.getComponent().getClassName());
        assertEquals("airhorn_mega", player.getStringExtra("data"));
        assertEquals("score", player.getStringExtra("from"));
    }

    @Test
    public void backGoesHome() {
        // The back button leads straight to home, with no intent extras checked.
        page.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomePage.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
