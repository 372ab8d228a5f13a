/*
 * Tests the sound player screen for "airhorn_classic". The intent extras name the sound, its
 * category index, colour, display name and the screen it came from. open() builds the activity and
 * pumps until the download overlay is gone and the play button has its image. touch, hold, back
 * and reward drive press-and-hold, back navigation and the coin dialog. setUp clears
 * FileProvider's static path cache and registers a media length for the downloaded file, so the
 * shadow player can play it.
 */
package com.obrimex.airhornsound;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.core.content.FileProvider;

import app.ads.AppData;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class PlayerPageTest extends ScreenTest {
    private PlayerPage page;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps resolved path strategies in a static map; clearing it makes each test
        // resolve paths afresh instead of reusing entries built for an earlier test's app.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        File file = new File(app.getFilesDir(), "sound/airhorn_classic.mp3");
        // ShadowMediaPlayer prepares only data sources it has info for; here that is a duration of
        // 60000 ms and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(file)),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    private Intent intent(String from) {
        return new Intent(app, PlayerPage.class).putExtra("data", "airhorn_classic")
                .putExtra("from", from).putExtra("cat_index", 0).putExtra("back", "cat")
                .putExtra("color", "#E53935").putExtra("name", "Classic Horn");
    }

    private void open(String from) throws Exception {
        page = Robolectric.buildActivity(PlayerPage.class, intent(from)).setup().get();
        // The hidden overlay marks the end of the download, and the drawable shows that the play
        // button has been set up; the test waits for both.
        TestServer.idleUntil(() -> page.progressContainer.getVisibility() == View.GONE
                && page.playButton.getDrawable() != null);
    }

    private void touch(int action) {
        // Coordinates and event times are all 0, so only the action tells a press from a release.
        page.playButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private void hold(long ms) {
        touch(MotionEvent.ACTION_DOWN);
        // The simulated time between press and release is the hold length that the screen's timer
        // measures.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        touch(MotionEvent.ACTION_UP);
    }

    private Intent back() {
        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the intent the player started on leaving, or null if it started none.
        return shadowOf(app).getNextStartedActivity();
    }

    private void reward() {
        page.findViewById(R.id.coinview_player).performClick();
        // The coin view opens a dialog, and its get-coin button asks for the reward; idling then
        // runs the posted work that credits coins.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_get_coin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadsTheSoundBehindTheOverlay() throws Exception {
        List<Runnable> download = new ArrayList<>();
        // Collecting the AsyncTask's runnable instead of running it keeps the overlay visible, so
        // it can be checked before the download is run by hand.
        ShadowPausedAsyncTask.overrideExecutor(download::add);
        page = Robolectric.buildActivity(PlayerPage.class, intent("home")).setup().get();
        assertEquals(View.VISIBLE, page.progressContainer.getVisibility());
        download.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.progressContainer.getVisibility());
        assertArrayEquals(Files.readAllBytes(TestServer.ROOT.resolve("airhorn/sound/airhorn_classic.mp3")),
                Files.readAllBytes(new File(app.getFilesDir(), "sound/airhorn_classic.mp3").toPath()));
    }

    @Test
    public void droppedDownloadLeavesNoPartialFile() throws Exception {
        // A no-op executor discards the automatic download, so the task below is called directly
        // with its own URL.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        page = Robolectric.buildActivity(PlayerPage.class, intent("home")).setup().get();
        // The server on loopback promises 1000 bytes but sends only 10, then resets the
        // connection.
        try (ServerSocket server = new ServerSocket(0, 2, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try {
                    while (true) {
                        Socket socket = server.accept();
                        new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine();
                        socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\n0123456789".getBytes());
                        socket.setSoLinger(true, 0);  // the connection drops: a reset, not an end
                        socket.close();
                    }
                } catch (IOException closed) {
                }
            }).start();
            // doInBackground runs synchronously on this thread and returns "false" on failure; the
            // check after the block shows the 10 partial bytes were not left on disk.
            assertEquals("false", page.new SoundDownloadTask().doInBackground(
                    "http://127.0.0.1:" + server.getLocalPort() + "/sound.mp3", "airhorn_classic.mp3"));
        }
        assertFalse(new File(app.getFilesDir(), "sound/airhorn_classic.mp3").exists());
    }

    @Test
    public void holdPlaysAndTimesTheSoundAndBackKeepsTheBestTime() throws Exception {
        open("home");
        touch(MotionEvent.ACTION_DOWN);
        // After 1.5 simulated seconds of holding, the timer reads "00:01:" followed by a further
        // field.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(page.mediaPlayer.isPlaying());
        touch(MotionEvent.ACTION_UP);
        assertFalse(page.mediaPlayer.isPlaying());
        String best = page.timer.getText().toString();
        assertTrue(best, best.startsWith("00:01:"));
        MediaPlayer first = page.mediaPlayer;
        // A second, 0.5 s hold releases the first player (END state) and puts 00:00 on the timer.
        // The score text keeps the earlier, longer best time.
        hold(500);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(page.timer.getText().toString().startsWith("00:00:"));
        assertEquals(best, page.scoreText.getText().toString());

        Intent back = back();
        // Leaving stores the best time under the file name plus "_score", and returns to the
        // category page with cat_index 0.
        assertEquals(best, prefs.getString("airhorn_classic_score", ""));
        assertEquals(CategoryPage.class.getName(), back.getComponent().getClassName());
        assertEquals(0, back.getIntExtra("cat_index", -1));
    }

    @Test
    public void latchKeepsPlayingUntilTheNextPress() throws Exception {
        open("home");
        // With the switch on, a short hold leaves the sound playing and the next hold stops it;
        // one second of idling lets the switch change settle first.
        page.switchButton.setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        hold(200);
        assertTrue(page.mediaPlayer.isPlaying());
        hold(200);
        assertFalse(page.mediaPlayer.isPlaying());
    }

    @Test
    public void volumeBarSetsTheMusicVolumeAndItsIcon() throws Exception {
        open("home");
        // Progress goes straight to the STREAM_MUSIC volume, and the icon shows the off image at 0
        // and the up image at 5.
        page.volumeSeekBar.setProgress(5);
        assertEquals(5, page.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.ic_volume_up_black_24dp, shadowOf(page.volumeIcon.getDrawable()).getCreatedFromResId());
        page.volumeSeekBar.setProgress(0);
        assertEquals(0, page.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.ic_volume_off_black_24dp, shadowOf(page.volumeIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void favouriteButtonFlipsTheStoredFlag() throws Exception {
        open("home");
        // Each click flips the boolean stored under the sound's file name and swaps the heart
        // image to match.
        page.likeIcon.performClick();
        assertTrue(prefs.getBoolean("airhorn_classic", false));
        assertEquals(R.drawable.home_menu_fav, shadowOf(page.likeIcon.getDrawable()).getCreatedFromResId());
        page.likeIcon.performClick();
        assertFalse(prefs.getBoolean("airhorn_classic", true));
        assertEquals(R.drawable.home_menu_fav_not, shadowOf(page.likeIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void setAsMenuSetsRingtoneNotificationAndAlarm() throws Exception {
        open("home");
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        String[] toasts = {"ringtone", "notification", "alarm clock"};
        // Popup rows 0, 1 and 2 set the ringtone, notification and alarm in that order, each with
        // its own toast and default URI.
        for (int i = 0; i < 3; i++) {
            page.menuButton.performClick();
            ListView list = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
            list.performItemClick(list.getChildAt(i), i, i);
            assertEquals("You can now hear the sound in your " + toasts[i], ShadowToast.getTextOfLatestToast());
            assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(app, types[i]));
        }
        // Each one first removes the row an earlier save of the same file left.
        assertTrue(shadowOf(app.getContentResolver()).getDeleteStatements().get(0).getSelectionArgs()[0]
                .endsWith("/ringtones/Classic Horn.mp3"));
    }

    @Test
    public void shareSendsAContentUriThroughAChooser() throws Exception {
        open("home");
        // The storage permission is granted first. The share intent is wrapped in a chooser and
        // carries a content URI under the app's provider authority.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        page.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("content://com.obrimex.airhornsound.provider/sound/airhorn_classic.mp3"),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backReturnsToThePageItCameFrom() throws Exception {
        // "fav" leads back to favourites with from "cat" and the category index, "score" to the
        // score list, and any other value to home.
        open("fav");
        Intent fav = back();
        assertEquals(FavSoundPage.class.getName(), fav.getComponent().getClassName());
        assertEquals("cat", fav.getStringExtra("from"));
        assertEquals(0, fav.getIntExtra("cat_index", -1));
        open("score");
        assertEquals(SoundScorePage.class.getName(), back().getComponent().getClassName());
        open("other");
        assertEquals(HomePage.class.getName(), back().getComponent().getClassName());
    }

    @Test
    public void getCoinsRewardCreditsAtMostOncePerDay() throws Exception {
        open("home");
        // The first reward adds 500 coins and stores today's date, and a second one the same day
        // adds nothing. After the stored date is moved back, the next reward adds 500 more, so
        // 1000 shows in preferences and on screen.
        reward();
        assertEquals(500, prefs.getInt("coin_count", 0));
        assertEquals(AppData.getCurrentDate(), prefs.getString("key_rewardad_coin_added_date", ""));
        reward();
        assertEquals(500, prefs.getInt("coin_count", 0));
        prefs.edit().putString("key_rewardad_coin_added_date", "01/01/2000").commit();
        reward();
        assertEquals(1000, prefs.getInt("coin_count", 0));
        assertEquals("1000", page.coinCountText.getText().toString());
    }
}
