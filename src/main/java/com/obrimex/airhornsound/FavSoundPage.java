/*
 * Shows the user's favourite sounds in a three-column grid and, after an interstitial ad, returns
 * to the screen they came from. onCreate builds the favourites list by checking each sound of each
 * server category against flags held by an AdsConfig instance, then hands that list to the inner
 * adapter. The adapter loads each thumbnail through Glide and draws a filled or bordered heart
 * tinted with the sound's colour. The intent extra "from" decides both whether catIndex is read
 * and where back navigation leads.
 */
package com.obrimex.airhornsound;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdCallback;
import app.ads.AdsConfig;
import app.ads.AppData;
import app.ads.BaseAdActivity;

import com.obrimex.airhornsound.OtherUtils.CategoryModel;
import com.obrimex.airhornsound.OtherUtils.SoundModel;

import com.bumptech.glide.load.resource.gif.GifOptions;

import java.util.ArrayList;
import java.util.List;

public class FavSoundPage extends BaseAdActivity {

    public RecyclerView soundList;
    public LinearLayout noDataView;
    public AdsConfig favManager;
    public AppCompatImageView backButton;
    /**
     * Stays -1 unless the screen was opened with "from" equal to "cat"; it is passed back so the
     * category screen can reopen the same category.
     */
    public int catIndex = -1;

    @Override
    public void onBackPressed() {
        try {
            AdCallback adsCallback;
            // Lowercased before comparing, so "Cat" also leads back to the category screen; if the
            // extra is missing, the exception is caught and back does nothing.
            if (getIntent().getStringExtra("from").toLowerCase().equals("cat")) {
                adsCallback = new AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(FavSoundPage.this, CategoryPage.class).putExtra("cat_index", catIndex));
                        finish();
                    }
                };


            } else {

                adsCallback = new AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(FavSoundPage.this, HomePage.class));
                        finish();
                    }
                };

            }


            // Navigation happens only inside the chosen callback's onComplete, so the ad call
            // decides when the next screen opens and this one finishes.
            showInterstitialAd(adsCallback, false);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_fav_sound_page);
        super.onCreate(savedInstanceState);
        try {
            soundList = findViewById(R.id.rvSoundList);
            backButton = findViewById(R.id.btn_back);
            favManager = new AdsConfig(this);
            favManager.incrementReviewCounter();

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            // Unlike onBackPressed, this check is case-sensitive.
            if (getIntent().getStringExtra("from").equals("cat"))
                catIndex = getIntent().getIntExtra("cat_index", -1);

            List<CategoryModel> catList = AppData.serverRes.category;


            ArrayList<SoundModel> favArray = new ArrayList<>();

            noDataView = findViewById(R.id.nodata);
            // With no categories, the adapter is never set and only the empty view shows.
            if (catList != null && catList.size() > 0) {
                for (int i = 0; i < catList.size(); i++) {
                    for (int j = 0; j < catList.get(i).sound.size(); j++) {

                        SoundModel sm = catList.get(i).sound.get(j);

                        // Order follows category order, then sound order. For example, category A
                        // with two sounds (one flagged) and category B with three (two flagged)
                        // gives three items, which fill one grid row. A file listed in two
                        // categories appears twice.
                        if (favManager.getFlag(sm.file)) {
                            favArray.add(sm);
                        }

                    }
                }

                GridLayoutManager gLayoutManger = new GridLayoutManager(this, 3);
                soundList.setLayoutManager(gLayoutManger);

                soundList.setHasFixedSize(true);
                soundList.setNestedScrollingEnabled(false);

                FavSoundAdapter soundAdapter = new FavSoundAdapter(favArray);
                soundList.setAdapter(soundAdapter);

                // The empty view shows whenever nothing is flagged, even when categories exist.
                if (favArray.size() > 0)
                    noDataView.setVisibility(View.GONE);
                else noDataView.setVisibility(View.VISIBLE);
            } else
                noDataView.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final class FavSoundAdapter extends RecyclerView.Adapter<FavSoundAdapter.SoundViewHolder> {
        /**
         * The outer activity, used as the Glide lifecycle owner for every thumbnail load.
         */
        public final FavSoundPage page = FavSoundPage.this;
        public List<SoundModel> sounds = null;

        public FavSoundAdapter(ArrayList<SoundModel> sounds) {
            this.sounds = sounds;

        }

        @NonNull
        @Override
        public SoundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_itemview, parent, false);
            return new SoundViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SoundViewHolder holder, int position) {
            com.bumptech.glide.RequestManager requestManager;
            StringBuilder urlBuilder;
            int itemPosition;
            try {
                requestManager = com.bumptech.glide.Glide.with(page);
                com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).skipMemoryCache(true);
                // Changes the defaults for every later load from this manager, so thumbnails skip
                // the memory cache and are cached on disk as decoded resources.
                requestManager.applyDefaultRequestOptions(requestOptions);
                // thumbnails are fetched by the sound's file name
                urlBuilder = new StringBuilder("https://media.example/sounds/");
                // The holder's adapter position is used instead of the position parameter; a
                // detached holder yields -1, the later get throws, and the catch leaves that cell
                // unbound.
                itemPosition = holder.getAdapterPosition();
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }

            ImageView imageView = holder.thumbnail;
            boolean isFav;
            try {
                // Built as base path + file + ".jpg", so a file "horn1" requests ".../horn1.jpg"
                // after passing through AppData.url.
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = requestManager.load(AppData.url(urlBuilder.append(sounds.get(itemPosition).file).append(".jpg").toString()));

                request.set(GifOptions.DISABLE_ANIMATION, Boolean.valueOf(true)).centerCrop()
                        .listener(new FavImageListener(holder)).into(imageView);

                imageView.setOnClickListener(new FavItemClickListener(this, holder));

                // A failure anywhere above skips the heart block, so the icon keeps whatever image
                // the reused view last showed.
                isFav = favManager.getFlag(sounds.get(holder.getAdapterPosition()).file);
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }

            ImageView favIcon = holder.likeIcon;
            try {
                if (isFav)
                    favIcon.setImageResource(R.drawable.fav_filled);
                else
                    favIcon.setImageResource(R.drawable.fav_bordered);

                // parseColor throws on a malformed colour string; the catch then also skips the
                // click listener on the line after.
                favIcon.setColorFilter(Color.parseColor(sounds.get(holder.getAdapterPosition()).color));
                favIcon.setOnClickListener(new FavoriteClickListener(this, holder));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty rather than failing.
            return this.sounds != null ? this.sounds.size() : 0;
        }


        /**
         * Looks up the two child views once per inflated cell, so rebinding does not search the
         * layout again.
         */
        public final class SoundViewHolder extends RecyclerView.ViewHolder {
            public final ImageView thumbnail;
            public final ImageView likeIcon;


            public SoundViewHolder(@NonNull View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.imgView);
                likeIcon = itemView.findViewById(R.id.ivLike);
            }
        }

    }
}
