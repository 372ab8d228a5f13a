/*
 * Shows the sounds of one category, picked by the cat_index intent extra from AppData.serverRes,
 * as a three-column grid whose cells load a remote image and a favorite icon tinted with each
 * sound's color. The shared AdsConfig instance coinStore holds the coin, unlock and favorite state
 * read by the adapter, the dialogs and the coin label. The coin view opens a dialog that starts a
 * reward ad, and the unlock dialog either spends coins or starts the same reward flow with the
 * sound attached. progressContainer is shown before a reward ad is requested, and back presses are
 * ignored while it is visible.
 */
package com.obrimex.airhornsound;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdCallback;
import app.ads.AdsConfig;
import app.ads.AppData;
import app.ads.BaseAdActivity;

import com.obrimex.airhornsound.OtherUtils.CategoryModel;
import com.obrimex.airhornsound.OtherUtils.SoundModel;

import java.util.List;

public class CategoryPage extends BaseAdActivity {

    /**
     * Created in onCreate and recreated by updateCoinCount if still null; every coin, unlock,
     * favorite and reward-id lookup on this page goes through it.
     */
    public AdsConfig coinStore;
    public RecyclerView soundList;
    public TextView titleView;
    public ImageView backButton;
    public RelativeLayout progressContainer;
    public TextView coinCountView;
    public SoundAdapter adapter;
    /**
     * Index into AppData.serverRes.category, read from the cat_index extra with 1 as the default,
     * and passed back out when the favorites page is opened.
     */
    public int catIndex=1;

    public CategoryModel category=null;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is only printed, and the steps after the failing one are
        // skipped, so later views may be left without an adapter or listeners.
        try {
            setContentView(R.layout.activity_category_page);
            Window window = getWindow();
            window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this,R.color.black));
            super.onCreate(savedInstanceState);
            coinCountView=findViewById(R.id.txt_coincount_category);
            LinearLayout coinview = findViewById(R.id.coinview_category);
            coinview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        showGetCoinDialog();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            soundList=findViewById(R.id.rvSoundList);
            backButton=findViewById(R.id.btn_back);
            ImageView favBtn=findViewById(R.id.btn_fav);
            titleView=findViewById(R.id.toolbar_title);
            progressContainer = findViewById(R.id.progress_container);
            // Hidden at start; only the two reward-ad paths make it visible.
            progressContainer.setVisibility(View.GONE);
            coinStore=new AdsConfig(this);
            catIndex=getIntent().getIntExtra("cat_index",1);
            category= AppData.serverRes.category.get(catIndex);
            coinStore.incrementReviewCounter();



            titleView.setText(category.name);

            // Three cells per row, each inflated from grid_itemview.
            GridLayoutManager gridLayoutManager=new GridLayoutManager(this, 3);

            soundList.setLayoutManager(gridLayoutManager);
            soundList.setHasFixedSize(true);
            soundList.setNestedScrollingEnabled(false);
            // The adapter holds the category's list as given, and a purchase calls
            // notifyDataSetChanged so the cells rebind with the new unlock state.
            adapter=new SoundAdapter(category.sound);
            soundList.setHasFixedSize(true);
            soundList.setAdapter(adapter);


            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            favBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The favorites page opens only from the interstitial's onComplete; the extras
                    // tell it the caller was a category and which one, and this page then
                    // finishes.
                    showInterstitialAd(new AdCallback() {
                        @Override
                        public void onComplete() {
                            startActivity(new Intent(CategoryPage.this,FavSoundPage.class)
                                    .putExtra("from","cat")
                                    .putExtra("cat_index",catIndex)
                                    );
                            finish();
                        }
                    }, false);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Binds each SoundModel to a grid cell, casting every holder to SoundViewHolder in
     * onBindViewHolder.
     */
    public final class SoundAdapter extends RecyclerView.Adapter{
        public final CategoryPage page = CategoryPage.this;
        public List<SoundModel> sounds =null;

        public SoundAdapter(List<SoundModel> sounds) {
            this.sounds = sounds;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_itemview, parent, false);
            return new SoundViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SoundViewHolder soundHolder=(SoundViewHolder) holder;

            try {
                // Each bind sets RESOURCE disk caching and skipped memory caching as default
                // options on the request manager, while holding the manager's monitor. Items are
                // read with getAdapterPosition() rather than the position argument.
                com.bumptech.glide.RequestManager requestManager= com.bumptech.glide.Glide.with(CategoryPage.this);
                com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).skipMemoryCache(true);
                synchronized (requestManager) {
                    requestManager.applyDefaultRequestOptions(options);
                }
                // The image address is the sound's file name with .jpg appended to a fixed base
                // path and passed through AppData.url. GIF animation is turned off and the image
                // is center-cropped.
                requestManager.load(AppData.url("https://cdn.example/airhorn/"+sounds.get(soundHolder.getAdapterPosition()).file+".jpg"))
                        .set(com.bumptech.glide.load.resource.gif.GifOptions.DISABLE_ANIMATION, Boolean.TRUE).centerCrop()
                        .listener(new CategoryImageListener(this, soundHolder)).into(soundHolder.imageView);
                soundHolder.imageView.setOnClickListener(new CategoryItemClickListener(this,soundHolder));
                // Favorite state is looked up by the sound's file name: a true flag shows the
                // filled heart, otherwise the bordered one.
                boolean isFav=coinStore.getFlag(sounds.get(soundHolder.getAdapterPosition()).file);
                if (isFav){
                    soundHolder.likeIcon.setImageResource(R.drawable.fav_filled);
                }else {
                    soundHolder.likeIcon.setImageResource(R.drawable.fav_bordered);
                }
                // Color.parseColor throws on a malformed color string, and the catch below then
                // skips setting the like listener, although the image click listener is already
                // set.
                soundHolder.likeIcon.setColorFilter(Color.parseColor(sounds.get(soundHolder.getAdapterPosition()).color));
                soundHolder.likeIcon.setOnClickListener(new FavoriteToggleListener(this,soundHolder));
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        public final int getItemCount() {
            // A null list counts as empty, so the grid shows no cells.
            if (sounds!=null)
            return sounds.size();
            else return 0;
        }

        /**
         * Looks up each row's views once. The lock overlay and label are held but not bound in
         * onBindViewHolder().
         */
        public final class SoundViewHolder extends RecyclerView.ViewHolder {
            public final ImageView imageView;
            public final ImageView likeIcon;
            public final RelativeLayout lockOverlay;
            public final TextView label;
           

            public SoundViewHolder( View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imgView);
                likeIcon = itemView.findViewById(R.id.ivLike);
                lockOverlay = itemView.findViewById(R.id.rlLockview);
                label = itemView.findViewById(R.id.tv);
            }
        }
    }


    /**
     * Static, with the page passed in. sound is null and fromCoinDialog true when called from the
     * get-coin dialog, and both go to UnlockRewardCallback. When offline no ad is requested, and
     * only the spinner the caller showed is hidden.
     */
    public static void showRewardAd(CategoryPage page, SoundModel sound, boolean fromCoinDialog) {
        try {
            if (AppData.isNetworkAvailable(page)) {
                page.app.adLoader.showAd(page.coinStore.getRewardId(), page,
                        new UnlockRewardCallback(page, sound, fromCoinDialog));
            } else {
                page.progressContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("SetTextI18n")
    public final void showUnlockDialog(final SoundModel sound){
        try {

            // Not cancelable, so only the close, buy and get-coin buttons dismiss it.
            final Dialog dialog = new Dialog(CategoryPage.this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_unlock_sound);
            dialog.setCancelable(false);
            ImageView btnClose=dialog.findViewById(R.id.closeButton);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            ImageView imgIcon =dialog.findViewById(R.id.img_icon);
            com.bumptech.glide.Glide.with(CategoryPage.this)
                    .load(AppData.url("https://cdn.example/airhorn/ic/"+sound.file+".png")).onlyRetrieveFromCache(false).into(imgIcon);
            TextView tvPrice=dialog.findViewById(R.id.txt_prise);
            TextView tvCoincount=dialog.findViewById(R.id.tv_coincount);
            TextView tvSoundName=dialog.findViewById(R.id.txt_soundname);
            tvSoundName.setText(String.valueOf(sound.sName));
            tvCoincount.setText(String.valueOf(coinStore.getCoinCount()));
            // price is a String, and it is parsed again on every buy.
            tvPrice.setText(sound.price+"");
            LinearLayout btnBuy=dialog.findViewById(R.id.btn_buy);
            btnBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dialog.dismiss();

                            // Example: with 50 coins and price "30", 30 is subtracted to leave 20,
                            // the file key is unlocked, the grid rebinds and the label updates;
                            // with 20 coins a message is shown instead. A non-numeric price throws
                            // and is only printed.
                            if (coinStore.getCoinCount() >= Integer.parseInt(sound.price)) {
                                coinStore.addCoins(-Integer.parseInt(sound.price));
                                coinStore.unlockKey(sound.file);
                                adapter.notifyDataSetChanged();
                                updateCoinCount();
                            } else {
                                AppData.showMessage(CategoryPage.this,"You don't have enough coin to Buy this Sound");
                            }


                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            LinearLayout btnGetCoin=dialog.findViewById(R.id.btn_get_coin);
            btnGetCoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog closes first, then the spinner is shown before the reward ad,
                    // which also makes back presses ignored until it is hidden again.
                    dialog.dismiss();
                    progressContainer.setVisibility(View.VISIBLE);
                    showRewardAd(CategoryPage.this, sound, false);
                }
            });


            dialog.show();


        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public final void showGetCoinDialog() {
        try {

            final Dialog dialog = new Dialog(CategoryPage.this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_getmore_coin);
            dialog.setCancelable(false);
            ImageView btnClose=dialog.findViewById(R.id.closeButton);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            RelativeLayout tvGet= dialog.findViewById(R.id.btn_get_coin);
            tvGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    progressContainer.setVisibility(View.VISIBLE);
                    // No sound is passed, so this reward is for coins only, and true marks the
                    // call as coming from this dialog.
                    showRewardAd(CategoryPage.this, null, true);
                }
            });


            dialog.show();


        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * The null checks let it run even when onCreate failed before these fields were assigned.
     */
    public final void updateCoinCount(){
        if (coinCountView==null)
            coinCountView=findViewById(R.id.txt_coincount_category);
        if (coinStore==null)
            coinStore=new AdsConfig(this);
        coinCountView.setText(String.valueOf(coinStore.getCoinCount()));

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes the label every time the page comes back to the foreground, so coins changed
        // on other screens show.
        updateCoinCount();

    }


    @Override
    public final void onBackPressed() {
        try {

            // Ignore back while a reward ad is loading.
            if (progressContainer.getVisibility()!=View.VISIBLE) {
                // The activity finishes only inside the interstitial's onComplete.
                showInterstitialAd(new AdCallback() {
                    @Override
                    public void onComplete() {

                        finish();

                    }
                }, false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
