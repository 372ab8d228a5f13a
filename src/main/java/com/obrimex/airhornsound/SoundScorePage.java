/*
 * Score board activity that lists every free or unlocked sound from all categories in a
 * three-column grid, highest stored score first. Scores are strings of three colon-separated
 * numbers, kept in the ad config's preferences under the sound's file key plus "_score".
 * compareScores orders two such strings field by field. onCreate gathers the sounds, bubble-sorts
 * them with that comparison, reverses the result and hands it to the adapter, which shows each
 * sound's image, score and colour. Going back passes through an interstitial before the home page
 * opens.
 */
package com.obrimex.airhornsound;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdCallback;
import app.ads.AdsConfig;
import app.ads.AppData;
import app.ads.BaseAdActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obrimex.airhornsound.OtherUtils.CategoryModel;
import com.obrimex.airhornsound.OtherUtils.SoundModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SoundScorePage extends BaseAdActivity {

    public RecyclerView recyclerView;
    public AdsConfig soundPrefs;
    public AppCompatImageView backButton;

    // Returns 1 when the first score is greater than or equal to the second, 2 when smaller, 0 on parse errors
    public static int compareScores(String s1, String s2) {
        try {
            // A field that is reached but missing, or is not a whole number, throws and is caught
            // below, so the result is 0; a null argument ends the same way.
            String[] firstFields = s1.split(":");
            String[] secondFields = s2.split(":");
            int result = 1;
            // A greater first field never enters this block and keeps 1. Worked example: "01:20:5"
            // against "01:15:9" ties on the first field, and 20 > 15 gives 1; "01:20:5" against
            // "01:20:7" reaches the third field, and since 5 < 7 it falls through to 2.
            if (Integer.parseInt(firstFields[0]) <= Integer.parseInt(secondFields[0])) {
                if (Integer.parseInt(firstFields[0]) == Integer.parseInt(secondFields[0])) {
                    if (Integer.parseInt(firstFields[1]) > Integer.parseInt(secondFields[1])) {
                        return result;
                    }
                    if (Integer.parseInt(firstFields[1]) == Integer.parseInt(secondFields[1])) {
                        if (Integer.parseInt(firstFields[2]) > Integer.parseInt(secondFields[2])) {
                            return result;
                        }
                        if (Integer.parseInt(firstFields[2]) == Integer.parseInt(secondFields[2])) {
                            return result;
                        }
                    }
                }
                // Reached when the first field is smaller or a later field decides against s1.
                result = 2;
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_sound_score_page);
        super.onCreate(savedInstanceState);
        try {
            recyclerView = findViewById(R.id.rvSoundList);
            backButton = findViewById(R.id.btn_back);
            soundPrefs = new AdsConfig(this);
            soundPrefs.incrementReviewCounter();

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onBackPressed();
                }
            });
            List<CategoryModel> allCategories = AppData.serverRes.category;
            ArrayList<SoundModel> allSounds = new ArrayList<>();
            // A null or empty category list leaves the grid empty. Each category's sound list must
            // be non-null; otherwise the exception ends setup in the catch below, and no adapter
            // is set.
            if (allCategories != null && allCategories.size() > 0) {
                for (int c = 0; c < allCategories.size(); c++) {
                    for (int i = 0; i < allCategories.get(c).sound.size(); i++) {
                        boolean isLocked = soundPrefs.isLocked(allCategories.get(c).sound.get(i).file);
                        // A sound is listed when its price is exactly "0" or its file key is
                        // unlocked. A null price counts as not free.
                        if ("0".equals(allCategories.get(c).sound.get(i).price)
                                ||
                                isLocked == false) {
                            allSounds.add(allCategories.get(c).sound.get(i));
                        }
                    }
                }
            }

            for (int i = 0; i < allSounds.size(); i++) {
                // Pass i stops i places short of the end, because every earlier pass has already
                // moved its largest remaining score into the last places.
                for (int j = 1; j < allSounds.size() - i; j++) {

                    // A missing score defaults to "00:00:0", the lowest possible value. A result
                    // of 1 (greater or equal) swaps the pair, so the larger score moves right and
                    // equal scores also trade places. A result of 0 from a parse error leaves the
                    // pair alone.
                    if (compareScores(soundPrefs.prefs.getString(allSounds.get(j - 1).file + "_score", "00:00:0"), soundPrefs.prefs.getString(allSounds.get(j).file + "_score", "00:00:0")) == 1) {
                        SoundModel soundModel = allSounds.get(j - 1);
                        allSounds.set(j - 1, allSounds.get(j));
                        allSounds.set(j, soundModel);
                    }


                }


            }
            // The sort leaves scores rising, so reversing puts the highest score first.
            Collections.reverse(allSounds);

            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            SoundScoreAdapter mAdapter = new SoundScoreAdapter(allSounds);
            recyclerView.setAdapter(mAdapter);
            mAdapter = new SoundScoreAdapter(allSounds);
            recyclerView.setAdapter(mAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onBackPressed() {
        try {
            // The home page starts only once the ad step calls onComplete, and the inherited back
            // behaviour is never called, so this page is closed by finish.
            showInterstitialAd(new AdCallback() {
                @Override
                public final void onComplete() {
                    startActivity(new Intent(SoundScorePage.this, HomePage.class));
                    finish();
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final class SoundScoreAdapter extends RecyclerView.Adapter<SoundScoreAdapter.SoundScoreViewHolder> {
        public final SoundScorePage page = SoundScorePage.this;
        public List<SoundModel> sounds = null;

        public SoundScoreAdapter(ArrayList<SoundModel> sounds) {
            this.sounds = sounds;
        }

        @Override
        public final int getItemCount() {
            return sounds != null ? sounds.size() : 0;
        }

        @Override
        public final void onBindViewHolder(SoundScoreViewHolder viewHolder, int pos) {
            try {
                RequestManager requestManager = Glide.with(page);
                // Images are cached on disk as decoded resources and kept out of the memory cache.
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true);
                // These defaults are applied to the page's shared request manager on every bind,
                // while holding its lock.
                synchronized (requestManager) {
                    requestManager.applyDefaultRequestOptions(requestOptions);
                }

                // The image is fetched by the sound's file key with a .jpg suffix, passed through
                // AppData.url, and GIF animation is turned off.
                RequestBuilder<Drawable> imgLoader = requestManager.load(AppData.url("https://media.example/sounds/" + sounds.get(viewHolder.getAdapterPosition()).file + ".jpg")).set(com.bumptech.glide.load.resource.gif.GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
                imgLoader.centerCrop().listener(new SoundScoreImageListener(viewHolder)).into(viewHolder.imageView);
                TextView scoreView = viewHolder.scoreText;
                // Shows the stored score string as it is, or "00:00:0" when the sound has none.
                scoreView.setText(soundPrefs.prefs.getString(sounds.get(viewHolder.getAdapterPosition()).file + "_score", "00:00:0"));
                // Color.parseColor throws on a colour string it cannot read; the catch then prints
                // the error, and the click listener below is never attached for that cell.
                scoreView.setBackgroundColor(Color.parseColor(sounds.get(viewHolder.getAdapterPosition()).color));
                viewHolder.imageView.setOnClickListener(new SoundScoreClickListener(this, viewHolder));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final SoundScoreViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new SoundScoreViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.score_itemview, viewGroup, false));
        }

        public final class SoundScoreViewHolder extends RecyclerView.ViewHolder {
            public final ImageView imageView;
            public final TextView scoreText;

            public SoundScoreViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.imgView);
                scoreText = view.findViewById(R.id.tv);
            }
        }
    }
}
