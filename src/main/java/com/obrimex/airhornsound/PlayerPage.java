/*
 * Plays one downloadable sound while its image is held, times each press with an on-screen timer,
 * and keeps the longest time as that sound's best score. onCreate reads the intent extras, builds
 * the back destination, starts a SoundDownloadTask when the mp3 is not yet in the app's "sound"
 * folder, and wires every control. Each press creates a looping MediaPlayer, and playback plus the
 * timer start in its prepared callback. Release, cancel, scroll, switch-off, completion and back
 * all end in stopTimer, which calls updateScore so bestScore reflects the last run. onBackPressed
 * writes bestScore to AppData under soundId + "_score" and leaves through an interstitial. The
 * popup menu copies the file into public storage and registers it as ringtone, notification or
 * alarm, and the share button sends it through a FileProvider.
 */
package com.obrimex.airhornsound;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.ads.AdCallback;
import app.ads.AppData;
import app.ads.BaseAdActivity;
import app.ads.RewardCallback;
import app.ads.ViewStyle;

import com.obrimex.airhornsound.OtherUtils.MyTimerView;
import com.obrimex.airhornsound.OtherUtils.TemplateView;
import com.google.android.gms.internal.ads.k30;
import com.google.android.gms.internal.ads.om;
import com.google.android.gms.internal.ads.uw;
import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.v1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.nex3z.togglebuttongroup.button.CircularToggle;
import com.suke.widget.SwitchButton;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class PlayerPage extends BaseAdActivity {

    public ExpandableLayout expandableLayout;
    public SwitchButton switchButton;
    /**
     * Set in onCreate to <filesDir>/sound/<soundId>.mp3 and null before that. Playback, sharing
     * and the three set-as methods all check exists() on it before using it.
     */
    public File soundFile=null;
    /**
     * Held as timer text with three colon-separated integer fields, "00:00:0" by default. It is
     * loaded from AppData in onCreate, raised by updateScore, and saved back only in
     * onBackPressed.
     */
    public String                   bestScore="";
    public String soundId="";
    public String soundName="";
    public AppCompatImageView menuButton;
    public AppCompatImageView likeIcon;
    public AppCompatImageView volumeIcon;
    public TextView coinCountText;
    public SeekBar volumeSeekBar;
    public AudioManager audioManager;
    /**
     * Shown while the sound downloads. onBackPressed navigates away only when this container is
     * not visible.
     */
    public RelativeLayout            progressContainer;
    /**
     * Created in onCreate. Its pending callbacks and messages are cleared on every press and again
     * when leaving the page.
     */
    public Handler handler;
    /**
     * Replaced on every press and released before the replacement. Reset on release so the sound
     * stops, and released again in onBackPressed.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Chosen once in onCreate from the "from" extra. It is started only after the interstitial in
     * onBackPressed completes.
     */
    public Intent backIntent = null;
    /**
     * Parsed from the "color" extra. Tints the timer text, the bottom card, the icons, the toggle
     * markers and the native ad style.
     */
    public int themeColor;
    /**
     * Meaningful only while switchButton is checked: it flips on each press, and while true a
     * release leaves the sound playing. Turning the switch off forces it back to false.
     */
    public boolean isSwitchLatched = false;
    public SingleSelectToggleGroup choiceGroup;
    public boolean isExiting = false;
    public FirebaseAnalytics analytics;
    /**
     * Visible only while a rewarded ad is being requested from the coin dialog; the ad result or
     * an error hides it again.
     */
    public RelativeLayout loadingContainer;
    public CircularToggle toggleA,toggleB,toggleC,toggleD,toggleE,toggleF;
  
    public AppData dataStore;



    /**
     * Takes two arguments, a URL and a file name under <filesDir>/sound. It returns "true" only
     * when it downloaded a new file, "false" when the file already existed or any step threw, and
     * "" when the arguments are null.
     */
    public final class SoundDownloadTask extends AsyncTask<String, Integer, String> {

        @Override
        public String doInBackground(String... sUrl) {
            // Returning "" here or below leaves onPostExecute's "true" check false, so the
            // progress overlay stays as it was.
            if (sUrl==null)return "";
            try {
                if (sUrl[0]==null) return "";
                String dirPath = getFilesDir().getAbsolutePath() + "/sound";
                File projDir = new File(dirPath);
                if (!projDir.exists())
                    projDir.mkdir();

                // onCreate passes soundId + ".mp3" as the second argument, so this is the same
                // path that soundFile checks.
                File outputFile = new File(projDir, sUrl[1]);
                if (!outputFile.exists()){
                    URL url = new URL(sUrl[0]);
                    URLConnection urlConnection = url.openConnection();
                    urlConnection.connect();
                    // Used only as the divisor for the percentage below. For example, a 2048-byte
                    // file reports 50 after the first 1024-byte chunk and 100 after the second.
                    int fileLength = urlConnection.getContentLength();
                    // download the file
                    try (InputStream input = new BufferedInputStream(url.openStream());
                    OutputStream output = new FileOutputStream(outputFile.getPath())) {
                    byte data[] = new byte[1024];
                    // total is a long, so total * 100 does not overflow int even for files over
                    // about 21 MB.
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        publishProgress((int) (total * 100 / fileLength));
                        output.write(data, 0, count);
                    }
                    output.flush();
                    } catch (IOException e) {
                        // A broken download leaves no partial file, so the next visit fetches it again.
                        outputFile.delete();
                        throw e;
                    }
                    // The only path that yields "true": the file did not exist and was copied to
                    // the end without an exception.
                    return "true";
                }
            } catch (Exception e) {
                // Any failure lands here, including the IOException rethrown after the partial
                // file is deleted, and the task then returns "false".
                e.printStackTrace();
            }
            return "false";
        }


        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // Only a finished download hides the overlay. On "false" or "" it stays visible.
                if (s.equalsIgnoreCase("true")) {
                    progressContainer.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Builds a non-looping player for soundFile whose completion stops the timer, and so records a
     * score through stopTimer. It does nothing when the file is absent. If MediaPlayer.create
     * returns null, the next call throws and the catch only prints it.
     */
    public static void preparePlayer(PlayerPage page) {
        try {
            if (page.soundFile.exists()) {
                page.mediaPlayer = MediaPlayer.create(page, Uri.fromFile(page.soundFile));
                page.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                page.mediaPlayer.setLooping(false);
                page.mediaPlayer.setOnCompletionListener(
                        new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                page.stopTimer();
                            }
                        });
                page.mediaPlayer.setOnPreparedListener(
                        new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public MyTimerView timer;

    /**
     * Resets the chronometer base to the current elapsed realtime, so every run counts from zero
     * rather than continuing the previous one. It is a no-op while timer is null.
     */
    public static void startTimer(PlayerPage page) {
        try {
            if (page.timer != null) {
                page.timer.setBase(SystemClock.elapsedRealtime());
                page.timer.startTimer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stops the chronometer first and then calls updateScore, so the score compares the text the
     * timer shows at the moment it stopped.
     */
    public void stopTimer() {
        try {
            if (timer != null) {
                timer.stopTimer();
            }
            updateScore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // The result is discarded. A missing "from" extra throws here, and the catch then
            // skips the whole method, so the page stays open.
            getIntent().getStringExtra("from").toLowerCase();
            isExiting = true;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            // The timer is stopped and the score updated before bestScore is saved just below, so
            // the run in progress is included in the stored value.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                stopTimer();
            }
            if (dataStore != null) {
                dataStore.setPrefString( soundId + "_score", bestScore);
            }
            // While the download overlay is visible, back does nothing. Otherwise the
            // interstitial's completion starts backIntent and finishes this page.
            if (progressContainer.getVisibility()!= View.VISIBLE) {
                showInterstitialAd(new AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(backIntent);
                        finish();
                    }
                },true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        try {
            setContentView(R.layout.activity_player_page);
            super.onCreate(savedInstanceState);
            dataStore = new AppData(this);
            dataStore.incrementReviewCounter();
            // Must follow the AppData creation above because loadNativeAd reads its banner id and
            // ad flag. themeColor is read only inside the ad callback, when that callback runs.
            loadNativeAd();
            coinCountText = findViewById(R.id.txt_coincount_player);
           loadingContainer= findViewById(R.id.progress_container2);
            // Any exception in this try aborts all remaining setup and is only printed, so
            // everything after the failing line stays unwired.
            loadingContainer.setVisibility(View.GONE);

            LinearLayout coinLayout= findViewById(R.id.coinview_player);
            coinLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        showGetCoinDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Matches "from" without regard to case. "home" goes to CategoryPage with cat_index
            // (default -1), and "fav" goes to FavSoundPage with cat_index and its own "from" set
            // to the "back" extra. "score" goes to SoundScorePage, and anything else to HomePage.
            // For example, from="Fav" and back="home" opens FavSoundPage with from="home".
            backIntent = getIntent().getStringExtra("from").toLowerCase().equalsIgnoreCase("home") ? new Intent(this, CategoryPage.class).putExtra("cat_index", getIntent().getIntExtra("cat_index", -1)) : getIntent().getStringExtra("from").toLowerCase().equalsIgnoreCase("fav") ? new Intent(this, FavSoundPage.class).putExtra("cat_index", getIntent().getIntExtra("cat_index", -1)).putExtra("from", getIntent().getStringExtra("back")) : getIntent().getStringExtra("from").toLowerCase().equalsIgnoreCase("score") ? new Intent(this, SoundScorePage.class) : new Intent(this, HomePage.class);
            // An unparsable or missing "color" extra throws here and ends onCreate early through
            // the outer catch.
            themeColor = Color.parseColor(getIntent().getStringExtra("color"));
            soundId = getIntent().getStringExtra("data");
            soundName=getIntent().getStringExtra("name");
                progressContainer =findViewById(R.id.progress_container);

                try
                {
                    String dirPath = getFilesDir().getAbsolutePath() + "/sound";
                    File projDir = new File(dirPath);
                    if (!projDir.exists())
                        projDir.mkdir();
                     // Name and folder match what SoundDownloadTask writes, so a sound downloaded
                     // on one visit is found on the next.
                     soundFile=new File(projDir, soundId + ".mp3");

                    // Downloads only when the file is absent. The overlay shown here is hidden by
                    // onPostExecute after a successful download.
                    if (!soundFile.exists()){
                        progressContainer.setVisibility(View.VISIBLE);
                        SoundDownloadTask downloadTask = new SoundDownloadTask();
                        downloadTask.execute(AppData.url("https://media.example/airhorn/sound/" + soundId + ".mp3"), soundId + ".mp3");
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            Toolbar toolbar = findViewById(R.id.toolbar);
            ((TextView) findViewById(R.id.title)).setText(soundName);
            findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayerPage.this.onBackPressed();
                }
            });
            scoreText = findViewById(R.id.scoretime);
            // The default "00:00:0" has three colon fields, so updateScore can split and compare
            // it on a sound's first visit.
            bestScore=dataStore.getPrefString( soundId + "_score","00:00:0");
            scoreText.setText(bestScore);
            timer = findViewById(R.id.chronometer);
            timer.setTextColor(themeColor);
            findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Permissions are requested only when both are denied; if either is
                        // granted the share runs at once. Request code 101 is handled in
                        // onRequestPermissionsResult.
                        if (ContextCompat.checkSelfPermission(PlayerPage.this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(PlayerPage.this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(PlayerPage.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 101);
                        } else {
                            PlayerPage.this.shareSound();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            CardView bottomCardView = findViewById(R.id.cardView);
            bottomCardView.setCardBackgroundColor(themeColor);
            expandableLayout =findViewById(R.id.expandable_layout);
            switchButton =  findViewById(R.id.switch_button);
            volumeIcon = findViewById(R.id.ivvoume);
            volumeIcon.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
            choiceGroup = findViewById(R.id.group_choices);
            toggleA = findViewById(R.id.choice_a);
            toggleB = findViewById(R.id.choice_b);
            toggleC = findViewById(R.id.choice_c);
            toggleD = findViewById(R.id.choice_d);
            toggleE = findViewById(R.id.choice_e);
            toggleF = findViewById(R.id.choice_f);
            toggleA.setMarkerColor(themeColor);
            toggleB.setMarkerColor(themeColor);
            toggleC.setMarkerColor(themeColor);
            toggleD.setMarkerColor(themeColor);
            toggleE.setMarkerColor(themeColor);
            toggleF.setMarkerColor(themeColor);

            playButton = findViewById(R.id.imgPlay);
            volumeSeekBar = findViewById(R.id.seekbar);
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this);
            // Disk cache keeps the source data and the memory cache is skipped. The options become
            // the default for this request manager, which is then used to load the sound's icon
            // into the play image.
            com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).skipMemoryCache(true);
            synchronized (requestManager) {
                requestManager.applyDefaultRequestOptions(requestOptions);
            }
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = requestManager.load(AppData.url("https://media.example/airhorn/ic/" + soundId + ".png"));
            // GIF animation is turned off so an animated icon shows as a still frame,
            // center-cropped to the play image.
            request.set(com.bumptech.glide.load.resource.gif.GifOptions.DISABLE_ANIMATION, Boolean.TRUE).centerCrop().into(playButton);
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // The seek bar runs from 0 to the music stream's maximum index, so its progress is the
            // volume index itself.
            volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                // Fires for programmatic changes as well as drags, and each one writes the volume
                // with flags 0, so no system volume panel appears. For normal indexes, 0 shows the
                // off icon and any positive index, such as 7, shows the up icon.
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        PlayerPage.this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                        // These checks read the same stream the seek bar sets.
                        if (PlayerPage.this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == -1) {
                            PlayerPage.this.volumeIcon.setImageResource(R.drawable.ic_volume_down_black_24dp);
                        } else if (PlayerPage.this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 1) {
                            PlayerPage.this.volumeIcon.setImageResource(R.drawable.ic_volume_up_black_24dp);
                        } else if (PlayerPage.this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                            PlayerPage.this.volumeIcon.setImageResource(R.drawable.ic_volume_off_black_24dp);
                        } else if (PlayerPage.this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == -100) {
                            PlayerPage.this.volumeIcon.setImageResource(R.drawable.ic_volume_off_black_24dp);
                        } else {
                            PlayerPage.this.volumeIcon.setImageResource(R.drawable.ic_volume_up_black_24dp);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

            // Applies the same icon mapping once at startup, so the icon matches the volume the
            // page opened with.
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)== -1)
            {
                volumeIcon.setImageResource(R.drawable.ic_volume_down_black_24dp);
            }
            else if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 1)
            {
                volumeIcon.setImageResource(R.drawable.ic_volume_up_black_24dp);
            }
            else if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0)
            {
                volumeIcon.setImageResource(R.drawable.ic_volume_off_black_24dp);
            }
            else if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == -100)
            {
                volumeIcon.setImageResource(R.drawable.ic_volume_off_black_24dp);
            }
            else
            {
                volumeIcon.setImageResource(R.drawable.ic_volume_up_black_24dp);
            }

            handler = new Handler();
            likeIcon = findViewById(R.id.ivLikesound);
            // The favourite flag is stored in AppData under the bare soundId key, and both states
            // use the theme tint.
            if (dataStore.getFlag(soundId))
            {
                likeIcon.setImageResource(R.drawable.home_menu_fav);
                likeIcon.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
            }
            else
            {
                likeIcon.setImageResource(R.drawable.home_menu_fav_not);
                likeIcon.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
            }
            likeIcon.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try {
                        // Reads the stored flag on each click and writes its opposite, so the
                        // stored value and the icon stay in step even if the flag changed
                        // elsewhere.
                        if (!dataStore.getFlag(soundId))
                        {
                            likeIcon.setImageResource(R.drawable.home_menu_fav);
                            likeIcon.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
                            dataStore.setFlag(soundId, true);
                        }
                        else
                        {
                            likeIcon.setImageResource(R.drawable.home_menu_fav_not);
                            dataStore.setFlag(soundId, false);
                            likeIcon.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Returning true for every event keeps this view receiving the rest of the gesture
            // after ACTION_DOWN, so the UP, CANCEL and SCROLL branches can run.
            playButton.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    try
                    {
                        if (event.getAction() == MotionEvent.ACTION_DOWN)
                        {
                            handler.removeCallbacksAndMessages(null);

                            // In latch mode every second press stops the sound that is playing
                            if (switchButton.isChecked()) {
                                if (isSwitchLatched) {
                                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                        mediaPlayer.stop();
                                        stopTimer();
                                    }
                                }
                                // Worked trace with the switch on: the first press sets this true,
                                // so the release below keeps the sound and the dark overlay. The
                                // second press stops that sound and sets it false, and the new
                                // sound it starts plays only while held.
                                isSwitchLatched = !isSwitchLatched;
                            }
                            if (soundFile.exists())
                            {
                                // A new player is built on every press, after the last one is
                                // released, and it loops, so holding the button plays the sound
                                // continuously until release.
                                if (mediaPlayer != null)
                                    mediaPlayer.release();
                                mediaPlayer = MediaPlayer.create(PlayerPage.this, Uri.fromFile(soundFile));
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                mediaPlayer.setLooping(true);
                                mediaPlayer.setOnCompletionListener(
                                        new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mediaPlayer) {
                                            }
                                        });
                            }
                                // This listener goes on whatever player the field holds, even when
                                // no new one was created above because soundFile is missing.
                                mediaPlayer.setOnPreparedListener(
                                        new MediaPlayer.OnPreparedListener() {
                                            @Override
                                            public void onPrepared(MediaPlayer mediaPlayer) {
                                                // Playback and the timer start only here, once the
                                                // player reports it is prepared, not at the moment
                                                // of the press.
                                                mediaPlayer.start();
                                                startTimer(PlayerPage.this);

                                            }
                                        });

                            ImageView v1 = (ImageView)v;
                            // Tints the icon with semi-transparent black (alpha 0x77 of 0xFF) over
                            // its own pixels as pressed feedback. Release, cancel and scroll clear
                            // it.
                            v1.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                            v1.invalidate();

                        }
                        else if (event.getAction() == MotionEvent.ACTION_UP)
                        {

                            // && binds before ||, so this holds when the switch is off, or when it
                            // is on and not latched. A latched release keeps both the sound and
                            // the overlay.
                            if (!switchButton.isChecked() || switchButton.isChecked() && !isSwitchLatched) {
                                ImageView v1 = (ImageView)v;
                                v1.getDrawable().clearColorFilter();
                                v1.invalidate();

                                if (mediaPlayer == null)
                                    return true;
                                // reset() stops the sound and returns the player to idle without
                                // freeing it; the next press releases it. stopTimer then records
                                // the run.
                                mediaPlayer.reset();
                                stopTimer();
                            }

                        }
                        else if (event.getAction() == MotionEvent.ACTION_CANCEL)
                        {
                            ImageView v1 = (ImageView)v;
                            v1.getDrawable().clearColorFilter();
                            v1.invalidate();

                            if (mediaPlayer == null)
                                return true;
                            mediaPlayer.reset();
                            stopTimer();

                        }
                        else if (event.getAction() == MotionEvent.ACTION_SCROLL)
                        {
                            ImageView v1 = (ImageView)v;
                            v1.getDrawable().clearColorFilter();
                            v1.invalidate();

                            if (mediaPlayer == null)
                                return true;
                            mediaPlayer.reset();
                            stopTimer();
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    return true;
                }
            });
            switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    // Only turning the switch off acts here. It stops a latched sound, records its
                    // time, and clears the latch so the next press is hold-to-play again.
                    if (!isChecked) {
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            stopTimer();

                        }
                        isSwitchLatched = false;
                    }
                }
            });
            choiceGroup.setOnCheckedChangeListener(new SingleSelectToggleGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SingleSelectToggleGroup group, int checkedId) {
                }
            });
            menuButton = findViewById(R.id.btn_menu);
            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The name at click time becomes both the copied file's name and its
                    // MediaStore title.
                    final String selectedName = soundName;
                    PopupMenu popupMenu = new PopupMenu(PlayerPage.this, menuButton);
                    popupMenu.getMenuInflater().inflate(R.menu.setas_menu, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            try {
                                // R.menu.setas_menu orders its items 1 (ringtone), 2 (notification)
                                // and 3 (alarm). Any other order returns false and the menu stays
                                // unhandled.
                                switch (item.getOrder()) {
                                    case 1:
                                        if (PlayerPage.this.saveAsRingtone(selectedName)) {
                                            Toast.makeText(PlayerPage.this, "You can now hear the sound in your ringtone", Toast.LENGTH_SHORT).show();
                                        }else
                                        {
                                            Toast.makeText(PlayerPage.this, "There was a problem, Try again.", Toast.LENGTH_SHORT).show();
                                        }
                                        return true;
                                    case 2:
                                        if (PlayerPage.this.saveAsNotification(selectedName)) {
                                            Toast.makeText(PlayerPage.this, "You can now hear the sound in your notification", Toast.LENGTH_SHORT).show();
                                        }else
                                        {
                                            Toast.makeText(PlayerPage.this, "There was a problem, Try again.", Toast.LENGTH_SHORT).show();
                                        }
                                        return true;
                                    case 3:
                                        if (PlayerPage.this.saveAsAlarm(selectedName)) {
                                            Toast.makeText(PlayerPage.this, "You can now hear the sound in your alarm clock", Toast.LENGTH_SHORT).show();
                                        }else
                                        {
                                            Toast.makeText(PlayerPage.this, "There was a problem, Try again.", Toast.LENGTH_SHORT).show();
                                        }
                                        return true;
                                    default:
                                        return false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return false;
                            }
                        }
                    });
                    popupMenu.show();
                }
            });

            analytics = FirebaseAnalytics.getInstance(this);
            Bundle bundle = new Bundle();
            // Each value carries an "AHS_" prefix; for example, id "12" is sent as "AHS_12". The
            // bundle is logged as a SELECT_ITEM event for this sound.
            bundle.putString(FirebaseAnalytics.Param.ITEMS, "AHS_"+soundName);
            bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "AHS_"+soundId);
            bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "AHS_"+soundName);
            h2_2 measurement = analytics.a;
            measurement.b(new v1_2(measurement, null, FirebaseAnalytics.Event.SELECT_ITEM, bundle, false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ImageView playButton;
    public AppCompatTextView scoreText;
    /**
     * Looks up the type from the path's extension; for example, ".../Horn.mp3" gives "mp3" and
     * then "audio/mpeg". It returns null when the extension has no known mapping.
     */
    public static String getMimeType(String url)
    {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Reads soundFile fully into memory and writes a copy under the public Documents folder in
     * .tempfile/media/audio/alarms. It asks the media scanner to index the copy and replaces any
     * MediaStore row for that path with one flagged as an alarm. It then makes the new row the
     * default alarm sound. It returns true only when every step after the copy completed without
     * an exception.
     */
    public boolean saveAsAlarm(String soundName)
    {
        boolean successful = false;
        try {
            String outputFileName;

            if(soundFile.exists()) {
                InputStream is = new FileInputStream(soundFile);
                // The buffer is sized from available() and filled by a single read call before the
                // stream is closed.
                byte buffer[] = new byte[is.available()];
                is.read(buffer);
                is.close();

                outputFileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/.tempfile";
                String baseFolder = outputFileName + "/media/audio/alarms/";
                String currentFile = soundName + ".mp3";

                File f = new File(baseFolder);
                if (!f.exists()) {
                    // Folder not exists
                    f.mkdirs();
                }

                try {
                    FileOutputStream fos = new FileOutputStream(baseFolder + currentFile);
                    fos.write(buffer);
                    fos.flush();
                    fos.close();
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + baseFolder + currentFile)));

                    File savedFile = new File(baseFolder, currentFile);

                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DATA, savedFile.getAbsolutePath());
                    values.put(MediaStore.MediaColumns.TITLE, soundName);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(savedFile.getAbsolutePath()));
                    values.put(MediaStore.Audio.Media.ARTIST, "ringtones");
                    values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
                    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                    values.put(MediaStore.Audio.Media.IS_ALARM, true);
                    values.put(MediaStore.Audio.Media.IS_MUSIC, false);

                    Uri uri = MediaStore.Audio.Media.getContentUriForPath(savedFile.getAbsolutePath());
                    // Deleting any row with the same DATA path before inserting keeps one entry
                    // per file. Setting the same sound as the alarm twice therefore leaves a
                    // single row.
                    this.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{savedFile.getAbsolutePath()});
                    Uri newUri = this.getContentResolver().insert(uri, values);
                    // Any exception here, including a rejected settings write, is caught below and
                    // leaves successful false.
                    RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, newUri);
                    successful= true;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }else {
                // A missing sound file shows this toast and returns false.
                Toast.makeText(this, "Failed! Try After Again!", Toast.LENGTH_SHORT).show();}
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return successful;
    }

    /**
     * Same steps as saveAsAlarm, but the copy goes to media/audio/notifications and the row is
     * flagged IS_NOTIFICATION. The new row becomes the default notification sound, and the result
     * is true only when every step completed.
     */
    public boolean saveAsNotification(String soundName)
    {
        boolean successful = false;
        try
        {
        String outputFileName;
        if(soundFile.exists()) {
            InputStream is = new FileInputStream(soundFile);
            byte buffer[] = new byte[is.available()];
            is.read(buffer);
            is.close();

            outputFileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/.tempfile";
            String baseFolder = outputFileName + "/media/audio/notifications/";
            String currentFile = soundName + ".mp3";

            File f = new File(baseFolder);
            if (!f.exists()) {
                // Folder not exists
                f.mkdirs();
            }

            try {
                FileOutputStream fos = new FileOutputStream(baseFolder + currentFile);
                fos.write(buffer);
                fos.flush();
                fos.close();
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + baseFolder + currentFile)));

                File savedFile = new File(baseFolder, currentFile);

                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, savedFile.getAbsolutePath());
                values.put(MediaStore.MediaColumns.TITLE, soundName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(savedFile.getAbsolutePath()));
                values.put(MediaStore.Audio.Media.ARTIST, "ringtones");
                values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                values.put(MediaStore.Audio.Media.IS_ALARM, false);
                values.put(MediaStore.Audio.Media.IS_MUSIC, false);

                // The content URI is chosen from the copy's path, and the delete-then-insert below
                // keeps one row per path.
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(savedFile.getAbsolutePath());
                this.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{savedFile.getAbsolutePath()});
                Uri newUri = this.getContentResolver().insert(uri, values);
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, newUri);
                successful = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else {  Toast.makeText(this, "Failed! Try After Again!", Toast.LENGTH_SHORT).show();}
    } catch (IOException e) {
        e.printStackTrace();
    } catch (Exception e) {
        e.printStackTrace();
    }

        return successful;
    }

    /**
     * Same steps as saveAsAlarm, but the copy goes to media/audio/ringtones and the row is flagged
     * IS_RINGTONE. The inserted row becomes the default ringtone, and the result is true only when
     * all steps completed.
     */
    public boolean saveAsRingtone(String soundName)
    {
        boolean successful = false;
        try {
        String outputFileName = "";
        if(soundFile.exists()) {
        InputStream is = new FileInputStream(soundFile);
        byte buffer[] = new byte[is.available()];
        is.read(buffer);
        is.close();

        outputFileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/.tempfile";
        String baseFolder = outputFileName + "/media/audio/ringtones/";
        String currentFile = soundName + ".mp3";

        File f = new File(baseFolder);
        if (!f.exists()) {
        // Folder not exists
            f.mkdirs();
        }

        try {
        FileOutputStream fos = new FileOutputStream(baseFolder + currentFile);
        fos.write(buffer);
        fos.flush();
        fos.close();
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + baseFolder + currentFile)));

        File savedFile = new File(baseFolder, currentFile);
        Uri newUri = MediaStore.Audio.Media.getContentUriForPath(savedFile.getAbsolutePath());

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, savedFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, soundName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(savedFile.getAbsolutePath()));
        values.put(MediaStore.Audio.Media.ARTIST, "ringtones");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        ContentResolver resolver = this.getContentResolver();
        String savedPath = savedFile.getAbsolutePath();
        // Removes any earlier row for this path so the insert below does not add a duplicate.
        resolver.delete(newUri, MediaStore.MediaColumns.DATA + "=?", new String[]{savedPath});

        // The URI returned by insert goes straight into the ringtone setting without being stored
        // anywhere else.
        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, this.getContentResolver().insert(newUri, values));
        successful = true;
        } catch (FileNotFoundException e) {
        e.printStackTrace();
        } catch (IOException e) {
        e.printStackTrace();
        } catch (Exception e) {
        e.printStackTrace();
        }

        }  else {Toast.makeText(this, "Failed! Try After Again!", Toast.LENGTH_SHORT).show(); }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return successful;
    }

    /**
     * Shows a non-cancelable dialog with a transparent window background. Close only dismisses it.
     * The get button dismisses it, shows loadingContainer and, when the network is available,
     * plays a rewarded ad whose result hides the loading view again.
     */
    public void showGetCoinDialog() {
        try {
            final Dialog dialog = new Dialog(PlayerPage.this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_getmore_coin);
            dialog.setCancelable(false);
            ImageView close = dialog.findViewById(R.id.closeButton);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            RelativeLayout getAdLayout = dialog.findViewById(R.id.btn_get_coin);
            getAdLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    loadingContainer.setVisibility(View.VISIBLE);
                    try {
                        loadingContainer.setVisibility(View.VISIBLE);
                        if (AppData.isNetworkAvailable(PlayerPage.this)) {

                            app.adLoader.showAd(dataStore.getRewardId(), PlayerPage.this, new RewardCallback() {
                                public void onResult(boolean success) {
                                    loadingContainer.setVisibility(View.GONE);
                                    if (success) {
                                        // The first success ever credits coins and stores today's
                                        // date. Later successes credit only when the stored date
                                        // is non-empty and differs from today. Trace: day 1
                                        // credits, a second ad on day 1 only shows the message,
                                        // and day 2 credits again.
                                        if (!dataStore.getFlag("key_is_rewardad_coin_added")) {
                                            dataStore.setFlag("key_is_rewardad_coin_added", true);
                                            // Passes the current count plus the reward amount to
                                            // incCoinCount, then refreshes the label.
                                            dataStore.incCoinCount(dataStore.getCoinCount() + dataStore.getRewardCoin());
                                            dataStore.setPrefString("key_rewardad_coin_added_date", AppData.getCurrentDate());
                                            dataStore.createAndShowLongAlertKIT(String.format("You have Earned %d coins! UnLimited SHOWS Ringtones to Personalise your Phone", dataStore.getRewardCoin()));
                                            updateCoinCount();
                                        } else {
                                            if (!dataStore.getPrefString("key_rewardad_coin_added_date").trim().isEmpty() && !dataStore.getPrefString("key_rewardad_coin_added_date").equalsIgnoreCase(AppData.getCurrentDate())) {
                                                dataStore.setPrefString("key_rewardad_coin_added_date", "");
                                                dataStore.incCoinCount(dataStore.getCoinCount() + dataStore.getRewardCoin());
                                                dataStore.setPrefString("key_rewardad_coin_added_date", AppData.getCurrentDate());
                                                dataStore.createAndShowLongAlertKIT(String.format("You have Earned %d coins! UnLimited SHOWS Ringtones to Personalise your Phone", dataStore.getRewardCoin()));
                                                updateCoinCount();
                                            } else {
                                                // Reached on a same-day repeat: the earned-coins
                                                // message is shown but no coins are added and the
                                                // label is not refreshed.
                                                dataStore.createAndShowLongAlertKIT(String.format("You have Earned %d coins! UnLimited SHOWS Ringtones to Personalise your Phone", dataStore.getRewardCoin()));
                                            }
                                        }
                                    }
                                }
                            });
                        } else
                            loadingContainer.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        loadingContainer.setVisibility(View.GONE);
                    }
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Finds the label and creates AppData lazily, so this still works when onResume runs after
     * onCreate stopped early. It is called from onResume and after a credited reward.
     */
    public void updateCoinCount()
    {
        if (coinCountText == null)
            coinCountText = findViewById(R.id.txt_coincount_player);
        if (dataStore==null)
            dataStore = new AppData(this);
        coinCountText.setText(String.valueOf(dataStore.getCoinCount()));
    }

    // Takes the timer value as best score unless it is shorter than the saved one
    public void updateScore() {
        try {
            // Compares fields left to right and stops at the first difference; equal times also
            // replace bestScore. Example: timer "00:12:3" against best "00:09:8" has equal first
            // fields and 12 > 9, so the best becomes "00:12:3".
            String updatedScore = timer.getText().toString();
            String[] updatedFields = updatedScore.split(":");
            String[] prev = bestScore.split(":");
            // Text with fewer than three colon fields, or non-numeric fields, throws. The catch
            // then leaves bestScore and scoreText unchanged.
            if (Integer.parseInt(updatedFields[0]) > Integer.parseInt(prev[0])) {
                bestScore = updatedScore;
            } else if (Integer.parseInt(updatedFields[0]) == Integer.parseInt(prev[0])) {
                if (Integer.parseInt(updatedFields[1]) > Integer.parseInt(prev[1])) {
                    bestScore = updatedScore;
                } else if (Integer.parseInt(updatedFields[1]) == Integer.parseInt(prev[1])) {
                    if (Integer.parseInt(updatedFields[2]) > Integer.parseInt(prev[2])) {
                        bestScore = updatedScore;
                    } else if (Integer.parseInt(updatedFields[2]) == Integer.parseInt(prev[2])) {
                        bestScore = updatedScore;
                    }
                }
            }
            scoreText.setText(bestScore);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   /**
    * Shares through a FileProvider content URI using the authority
    * "com.obrimex.airhornsound.provider". If that provider cannot map soundFile, getUriForFile
    * throws and the catch only prints it.
    */
   public void shareSound() {
        try {
            if(soundFile.exists())
            {
                Uri contentUri = FileProvider.getUriForFile(this, "com.obrimex.airhornsound.provider", soundFile);

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    shareIntent.setType("audio/*");
                    PackageManager pm = getPackageManager();
                    // Read and write access is granted to the package of every activity that can
                    // handle the send intent, in addition to the flags set on the intent.
                    List<ResolveInfo> resInfoList = pm.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resInfo : resInfoList) {
                        String packageName = resInfo.activityInfo.packageName;
                        grantUriPermission(packageName, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    startActivity(Intent.createChooser(shareIntent, "Share sound"));
            }
            else
            {
                // Shown when the sound has not been downloaded yet, so there is nothing to share.
                Toast.makeText(this, "Try After Sometime.", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true without inflating anything, so the options menu has no items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                // The toolbar's home action goes through onBackPressed, so it also saves the score
                // and shows the interstitial.
                case android.R.id.home: {
                    onBackPressed();
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        String permsRequestStr;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Any non-empty result for request 101 goes on to shareSound. An empty result, which
            // is what an interrupted request delivers, returns without sharing.
            case 101: {
                try {
                    if (grantResults.length > 0) {
                        permsRequestStr = "";
                        for (String per: permissions) {
                            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                                permsRequestStr = permsRequestStr + "\n" + per;
                            }
                        }
                        this.shareSound();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        // Refreshes the coin label every time the page comes to the foreground, including right
        // after onCreate.
        super.onResume();
        updateCoinCount();
    }

    /**
     * Requests a native ad only when the banner id is non-empty and ads are enabled; otherwise the
     * template view is hidden. A loaded ad makes the template visible and styles it with
     * themeColor. A load error hides the template again.
     */
    public void loadNativeAd() {
        final TemplateView template = findViewById(R.id.my_template);
        if (!"".equals(dataStore.getBannerId()) && dataStore.isAdShowEnabled()) {
            w3.c.a_2 builder=new w3.c.a_2(this, dataStore.getBannerId());
            builder.b(new j4.b_2.c() {
                @Override
                public  void b(uw nativeAd)
                {
                    template.setVisibility(View.VISIBLE);
                    ColorDrawable colors = new ColorDrawable();
                    colors.setColor(themeColor);
                    ViewStyle styles = new ViewStyle();
                    styles.colorLevel = themeColor;
                    styles.background = colors;
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                }
            });
            builder.c(new w3.b_2() {
                @Override
                public  void b(w3.j_2 errorCode)
                {
                    template.setVisibility(View.GONE);
                }
            });
            try {
                // Applies native ad options to the builder. A RemoteException is only logged, and
                // the ad is still requested with the builder as it stands.
                builder.b.z0(new om(4, false, -1, false, 1, null, false, 0, 0, false));
            } catch (RemoteException e) {
                k30.h("Failed to specify native ad options", e);
            }
            w3.c adLoader = builder.a();
            adLoader.a(new w3.d_2(new w3.d_2.a_2()));
        }
        else
            template.setVisibility(View.GONE);
    }

}
