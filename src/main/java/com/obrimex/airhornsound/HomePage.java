/*
 * Drives the home screen: a single-column list of categories from AppData.serverRes.category, a
 * coin counter, rate-us and favourites buttons, and a navigation drawer. onCreate wires the views
 * and starts a native ad request for slot 0; when that ad arrives it is stored, every row is
 * rebound, and only then is slot 4 requested. The adapter shows a slot's ad at rows 0, 4 and 8
 * once that slot's field is set. The coins dialog starts a rewarded ad behind a progress overlay,
 * and that overlay also blocks the back button. The preference keys IsLike and ReviewCounter
 * decide whether the rate-us button and the rate-us dialog appear.
 */
package com.obrimex.airhornsound;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdCallback;
import app.ads.AdsConfig;
import app.ads.AppData;
import app.ads.BaseAdActivity;
import app.ads.ViewStyle;

import com.obrimex.airhornsound.OtherUtils.CategoryModel;
import com.obrimex.airhornsound.OtherUtils.MyApplication;
import com.obrimex.airhornsound.OtherUtils.TemplateView;
import com.google.android.gms.internal.ads.k30;
import com.google.android.gms.internal.ads.uw;
import com.google.android.gms.internal.ads.vw;
import com.google.android.gms.internal.ads.wt;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import d4.c3_2;
import d4.d3_2;
import d4.g0_2;
import d4.u3_2;

import java.util.List;

import keyinput.CustomTabsHelper;

import listeners.ResumeReviewInfoListener;
import listeners.ReviewInfoListener;
import listeners.RewardListener;
import listeners.Slot4AdListener;
import listeners.Slot4NativeAdLoadedListener;

/**
 * Acts as the drawer's item listener itself; onCreate registers this instance with the
 * NavigationView.
 */
public class HomePage extends BaseAdActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Created in onCreate, or by updateCoinCount if still null. Its prefs field is the
     * SharedPreferences holding IsLike, ReviewCounter and privacy_url.
     */
    public AdsConfig prefs;

    /**
     * Stays null if ReviewManagerFactory.create throws in onCreate, and onResume checks for that
     * before requesting the review flow again.
     */
    public ReviewManager reviewManager;

    public LinearLayout coinView;
    /**
     * Full-screen progress overlay. It is hidden on create and shown while a rewarded ad is
     * requested, and onBackPressed does nothing while it is visible.
     */
    public RelativeLayout progressContainer;

    public TextView coinCountText;
    public ImageView rateUsButton;
    public RecyclerView categoryList;
    /**
     * Rebuilt from the slot 0 success callback, so a newly arrived ad gets bound into its row.
     */
    public CategoryAdapter categoryAdapter;
    /**
     * Written to ReviewCounter when the rate-us dialog is closed without rating, which restarts
     * the count toward the threshold of 5 checked in onBackPressed.
     */
    public static final int ZERO = 0;

    // Store Native Ads
    public j4.b_2 nativeAdSlot0;
    /**
     * Read by the adapter for row 4. The slot 4 request starts only while this is null, so a
     * filled slot is not requested again.
     */
    public j4.b_2 nativeAdSlot4;
    /**
     * Bound into the row at position 8 whenever it is non-null.
     */
    public j4.b_2 nativeAdSlot8;

    /**
     * All setup runs inside one try block, so an exception stops the rest of the wiring for this
     * launch and is only printed. prefs is created before the IsLike read and loadNativeAds, which
     * both go through it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            // The layout is set before super.onCreate, so BaseAdActivity's onCreate runs with
            // these views already inflated.
            setContentView(R.layout.activity_home_page);
            super.onCreate(savedInstanceState);

            coinCountText=findViewById(R.id.txt_coincount_home);
            coinView=findViewById(R.id.coinview_home);

            progressContainer = findViewById(R.id.progress_container);
            // Starts hidden; getCoins shows it while a rewarded ad is being requested.
            progressContainer.setVisibility(View.GONE);

            // Tapping the coin counter opens the coins dialog. Any exception from building the
            // dialog is printed rather than propagated out of the click.
            coinView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        showGetCoinsDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            MaterialToolbar toolbar = findViewById(R.id.home_toolbar);
            setSupportActionBar(toolbar);

            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            NavigationView navigationView = findViewById(R.id.nav_view);

            prefs = new AdsConfig(this);

            // Set the hamburger icon on the toolbar
            toolbar.setNavigationIcon(R.drawable.home_menu);

            // Set the listener for navigation item selection
            if (navigationView != null) {
                navigationView.setNavigationItemSelectedListener(this);
            }

            // Attach hamburger click to open the drawer
            new androidx.appcompat.app.ActionBarDrawerToggle(
                    this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close
            );

            rateUsButton=findViewById(R.id.btn_rateus);

            categoryList = findViewById(R.id.rvCategory);

            // A span count of 1 gives a single column, so each category is one full-width row and
            // the ad slots follow plain row indices.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
            categoryList.setLayoutManager(gridLayoutManager);
            // Tells RecyclerView that adapter changes never alter the list's own size, so it does
            // not re-measure itself when items change.
            categoryList.setHasFixedSize(true);
            categoryList.setNestedScrollingEnabled(false);
            // Suppresses layout passes and scrolling on the list. Layout requests made while
            // suppressed wait until the suppression is lifted.
            categoryList.suppressLayout(true);

            // The adapter keeps the server category list itself. A null list shows zero rows, per
            // getItemCount.
            categoryAdapter=new CategoryAdapter(AppData.serverRes.category);
            categoryList.setAdapter(categoryAdapter);

            // Defaults to false, so the rate-us button stays visible when the preference is unset
            // or cannot be read.
            boolean isLiked = false;
            try {
                isLiked = prefs.prefs.getBoolean("IsLike", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A user who has already rated never sees the button on later launches.
            if(isLiked){
                rateUsButton.setVisibility(View.GONE);
            }


            rateUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRateUsDialog();
                }
            });

            // Goes through FavButtonListener, which passes a FavPageNavigator to
            // showInterstitialAd so that navigation happens after the ad.
            findViewById(R.id.btn_fav).setOnClickListener(new FavButtonListener(HomePage.this));

            // Runs after categoryAdapter is assigned, so the slot 0 callback finds the adapter and
            // can rebind its rows.
            loadNativeAds();

            try
            {
                // The review flow is requested right away, and ReviewInfoListener receives the
                // finished task.
                reviewManager = ReviewManagerFactory.create(this);
                Task<ReviewInfo> reviewTask = reviewManager.requestReviewFlow();
                reviewTask.addOnCompleteListener(new ReviewInfoListener(HomePage.this));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        // Refreshes the coin total each time the page returns to the foreground, so changes saved
        // while it was away show up. It also requests a fresh review flow, handled by
        // ResumeReviewInfoListener.
        super.onResume();
        updateCoinCount();
        if (reviewManager != null) {
            try {
                Task<ReviewInfo> reviewTask = reviewManager.requestReviewFlow();
                reviewTask.addOnCompleteListener(new ResumeReviewInfoListener(HomePage.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests slot 0 and, only from its success callback, slot 4, so slot 4 is never requested
     * when slot 0 fails. Nothing is requested when offline, when the native id is empty, or when
     * ads are disabled. A call made after slot 0 is filled does nothing.
     */
    public final void loadNativeAds() {
        try {
            // Load ad for Slot 0
            if (AppData.isNetworkAvailable(HomePage.this) && !"".equals(prefs.getNativeId()) && prefs.isAdShowEnabled()) {
                // Skips the request when slot 0 already holds an ad.
                if (nativeAdSlot0 == null) {
                    String nativeId = prefs.getNativeId();
                    d4.n_2 clientFactory = d4.p_2.f.b;
                    // The object created here receives the success and failure listeners below
                    // before its zze() result is passed to the w3.c constructor.
                    g0_2 builder0 = (g0_2) new d4.j_2(clientFactory, HomePage.this, nativeId, new wt()).d(HomePage.this, false);

                    // On success: stores the ad in slot 0, rebinds every row so row 0 can show it,
                    // and only then starts the slot 4 request.
                    j4.b_2.c slot0Listener = new j4.b_2.c() {
                        @Override
                        public void b(uw unifiedNativeAd) {
                            nativeAdSlot0 = unifiedNativeAd;
                            if (categoryAdapter != null) {
                                // Rebinds every row, because row 0 has to pick up the new ad.
                                categoryAdapter.notifyDataSetChanged();
                            }

                            // Load ad for Slot 4
                            try {
                                // The network, native id, enabled flag and empty-slot checks are
                                // read again here, since they can change between the slot 0
                                // request and this callback.
                                if (AppData.isNetworkAvailable(HomePage.this) && !"".equals(prefs.getNativeId()) && prefs.isAdShowEnabled() && nativeAdSlot4 == null) {
                                    String nativeId = prefs.getNativeId();
                                    d4.n_2 clientFactory = d4.p_2.f.b;
                                    g0_2 builder = (g0_2) new d4.j_2(clientFactory, HomePage.this, nativeId, new wt()).d(HomePage.this, false);
                                    try {
                                        // Slot 4's success and failure handling live in
                                        // Slot4NativeAdLoadedListener and Slot4AdListener, each
                                        // given this page.
                                        builder.I1(new vw(new Slot4NativeAdLoadedListener(HomePage.this)));
                                    } catch (RemoteException e) {
                                        k30.h("Failed to add google native ad listener", e);
                                    }
                                    try {
                                        builder.i2(new u3_2(new Slot4AdListener(HomePage.this)));
                                    } catch (RemoteException e) {
                                        k30.h("Failed to set AdListener.", e);
                                    }
                                    w3.c adLoader;
                                    // If zze() throws, the error is logged and the loader is built
                                    // from a new c3_2 instead, so adLoader is always assigned
                                    // before the request call.
                                    try {
                                        adLoader = new w3.c(HomePage.this, builder.zze());
                                    } catch (RemoteException e) {
                                        k30.e("Failed to build AdLoader.", e);
                                        adLoader = new w3.c(HomePage.this, new c3_2(new d3_2()));
                                    }
                                    adLoader.a(new w3.d_2(new w3.d_2.a_2()));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    try {
                        // Attached before the loader is built, so the success callback is in place
                        // when the request is issued.
                        builder0.I1(new vw(slot0Listener));
                    } catch (RemoteException e) {
                        k30.h("Failed to add google native ad listener", e);
                    }

                    // On failure, slot 0 is cleared. Rows are not rebound and slot 4 is not
                    // requested.
                    w3.b_2 slot0AdListener = new w3.b_2() {
                        @Override
                        public void b(w3.j_2 loadAdError) {
                            nativeAdSlot0 = null;
                        }
                    };
                    try {
                        builder0.i2(new u3_2(slot0AdListener));
                    } catch (RemoteException e) {
                        k30.h("Failed to set AdListener.", e);
                    }

                    // Uses the same c3_2 fallback as the slot 4 request when zze() throws.
                    w3.c adLoader;
                    try {
                        adLoader = new w3.c(HomePage.this, builder0.zze());
                    } catch (RemoteException e) {
                        k30.e("Failed to build AdLoader.", e);
                        adLoader = new w3.c(HomePage.this, new c3_2(new d3_2()));
                    }
                    // Issues the request; results come back only through the listeners attached
                    // above.
                    adLoader.a(new w3.d_2(new w3.d_2.a_2()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Raw-typed adapter over the category list. Each bind casts the holder back to
     * CategoryViewHolder, which is the only holder type onCreateViewHolder creates.
     */
    public final class CategoryAdapter extends RecyclerView.Adapter {
        /**
         * The enclosing page, exposed to code that only holds the adapter; the adapter itself is
         * passed to CategoryClickListener.
         */
        public final HomePage page = HomePage.this;

        public List<CategoryModel> categories;

        // Inflate the view for one category item
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because RecyclerView attaches item views itself.
            // The parent is still passed so the item layout's layout params apply.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_item_view, parent, false);

            return new CategoryViewHolder(itemView);
        }

        /**
         * Keeps the given list itself rather than a copy, so changes to it appear on the next
         * rebind. A null list is allowed and gives zero items.
         */
        public CategoryAdapter(List<CategoryModel> categories) {
            try {
                this.categories = categories;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Bind category data to the item view
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The cast holds because onCreateViewHolder creates no other holder type.
            CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
            try {
                // Ties the image request to the activity's lifecycle.
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(HomePage.this);
                com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).skipMemoryCache(true);
                // The default options are applied on every bind, under a lock on the request
                // manager: only transformed results are cached on disk, and the memory cache is
                // skipped.
                synchronized (requestManager) {
                    requestManager.applyDefaultRequestOptions(requestOptions);
                }
                // Replaces every c_ in the image name with cat_ and appends .png, so c_horn
                // becomes cat_horn.png. If getAdapterPosition returns -1 (no current position),
                // get() throws and the catch ends the bind.
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = requestManager
                        .load(AppData.url("https://appdata.soundhost.example/AirHornFMS/" + categories.get(holder.getAdapterPosition()).image
                                .replace("c_", "cat_") + ".png"));
                // With animation disabled, a GIF source draws as a still frame, center-cropped to
                // fill the icon.
                request.set(com.bumptech.glide.load.resource.gif.GifOptions.DISABLE_ANIMATION, Boolean.TRUE)
                        .centerCrop()
                        .listener(new CategoryImageListener(holder))
                        .into(holder.icon);

                // color must be a string that Color.parseColor accepts, such as #RRGGBB. Anything
                // else throws, and the bind stops before the name is set.
                holder.card.setCardBackgroundColor(Color.parseColor(categories.get(holder.getAdapterPosition()).color));
                holder.nameText.setText(categories.get(holder.getAdapterPosition()).name);

                // Show/hide the ad container for the specific position
                if (holder.getAdapterPosition() == 0 && nativeAdSlot0 != null) {
                    holder.adContainer.setVisibility(View.VISIBLE);

                    ColorDrawable background = new ColorDrawable();
                    background.setColor(Color.parseColor("#8BC34A"));

                    // The same colour serves as the template's level colour and as its background
                    // drawable.
                    ViewStyle styles = new ViewStyle();
                    styles.colorLevel = Color.parseColor("#8BC34A");
                    styles.background = background;

                    holder.adView.setStyles(styles);
                    holder.adView.setNativeAd(nativeAdSlot0);
                } else if (holder.getAdapterPosition() == 4 && nativeAdSlot4 != null) {
                    holder.adContainer.setVisibility(View.VISIBLE);

                    ColorDrawable background = new ColorDrawable();
                    background.setColor(Color.parseColor("#E91E63"));

                    ViewStyle styles = new ViewStyle();
                    styles.colorLevel = Color.parseColor("#E91E63");
                    styles.background = background;

                    holder.adView.setStyles(styles);
                    holder.adView.setNativeAd(nativeAdSlot4);
                } else if (holder.getAdapterPosition() == 8 && nativeAdSlot8 != null) {
                    holder.adContainer.setVisibility(View.VISIBLE);

                    ColorDrawable background = new ColorDrawable();
                    background.setColor(Color.parseColor("#FF5722"));

                    ViewStyle styles = new ViewStyle();
                    styles.colorLevel = Color.parseColor("#FF5722");
                    styles.background = background;

                    holder.adView.setStyles(styles);
                    holder.adView.setNativeAd(nativeAdSlot8);
                } else {
                    holder.adContainer.setVisibility(View.GONE);
                }

                // A new click listener is built on every bind from this adapter and the current
                // holder.
                holder.card.setOnClickListener(new CategoryClickListener(this, holder));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Return the size of your categories.
        @Override
        public final int getItemCount() {
            // A null list counts as empty.
            return categories != null ? categories.size() : 0;
        }

        // Holds the views of one category item
        public final class CategoryViewHolder extends RecyclerView.ViewHolder {

            public final ImageView icon;
            public final CardView card;
            public final RelativeLayout background;
            public final TextView nameText;

            // Store Native Ads container
            public final LinearLayout adContainer;
            public final TemplateView adView;


            /**
             * Looks up each child view once per inflated row, so binds reuse these fields instead
             * of searching the view tree again.
             */
            public CategoryViewHolder(View itemView) {
                super(itemView);

                icon = itemView.findViewById(R.id.imgView);
                card = itemView.findViewById(R.id.cat_bg);
                background  = itemView.findViewById(R.id.rlbg);
                nameText = itemView.findViewById(R.id.tvCatname);

                // Initialize Native Ad UI
                adContainer = itemView.findViewById(R.id.nativeAdContainer);
                adView = itemView.findViewById(R.id.nativeAdView);
            }
        }
    }

    // Drawer items: the score board, or the stored privacy policy in the browser that
    // CustomTabsHelper picks when there is one
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_score) {
            startActivity(new Intent(this, SoundScorePage.class));
            // Finishing removes the home page, so leaving the score page does not come back here
            // through the back stack.
            finish();
        } else if (item.getItemId() == R.id.nav_privacy) {
            // privacy_url is read with an empty-string default and passed through AppData.url
            // before being parsed.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppData.url(prefs.prefs.getString("privacy_url", ""))));
            intent.setPackage(CustomTabsHelper.INSTANCE.getPackageNameToUse(this));
            startActivity(intent);
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawers();
        return true;
    }

    // A category row's icon changes nothing else in the row, loaded or not
    public static final class CategoryImageListener implements RequestListener<Drawable> {
        public final CategoryAdapter.CategoryViewHolder holder;

        public CategoryImageListener(CategoryAdapter.CategoryViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // Returning false lets Glide handle the failure on its target as usual.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // Returning false lets Glide put the image into the icon itself.
            return false;
        }
    }

    /**
     * Builds a new non-cancelable dialog on each call, so neither back nor an outside touch closes
     * it; only its two buttons do. The get-coins button dismisses the dialog, shows the overlay
     * and calls getCoins.
     */
    public final void showGetCoinsDialog() {
        try {
            final Dialog dialog = new Dialog(this);
            // A transparent window background drops the default dialog frame, so the layout's own
            // shape shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_getmore_coin);
            dialog.setCancelable(false);

            ImageView closeButton = dialog.findViewById(R.id.closeButton);
            closeButton.setOnClickListener(new DismissDialogListener(dialog));
            RelativeLayout btn_get_coin = dialog.findViewById(R.id.btn_get_coin);
            btn_get_coin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    progressContainer.setVisibility(View.VISIBLE);
                    getCoins();
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the overlay before the connection check. It hides the overlay again when offline or
     * when starting the rewarded ad throws; otherwise this method leaves it visible.
     */
    private void getCoins(){
        try {
            progressContainer.setVisibility(View.VISIBLE);
            if(AppData.isNetworkAvailable(this)){
                // To Show Reward
                app.adLoader.showAd(prefs.getRewardId(),HomePage.this,new RewardListener(HomePage.this));
            }else{
                progressContainer.setVisibility(View.GONE);
            }

        }
        catch(Exception e)
        {
            e.printStackTrace();
            progressContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // Back is ignored entirely while the progress overlay is visible.
            if (progressContainer.getVisibility() != View.VISIBLE) {
                SharedPreferences preferences = prefs.prefs;
                boolean isLiked;
                try {
                    isLiked = preferences.getBoolean("IsLike", false);
                } catch (Exception e) {
                    e.printStackTrace();
                    isLiked = false;
                }
                // Ask for a rating once the review counter has reached its limit
                if (!isLiked) {
                    int reviewCounter = 0;
                    try {
                        reviewCounter = preferences.getInt("ReviewCounter", 0);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    // For example, a ReviewCounter of 5 shows the rate dialog and returns without
                    // leaving, while 4 goes on to the exit path. Once IsLike is true, the counter
                    // is not read at all.
                    if (reviewCounter >= 5) {
                        showRateUsDialog();
                        return;
                    }
                }
                // exitAdEnabled decides whether Exitactivity opens after an interstitial or
                // straight away. This page is not finished in either branch.
                if (MyApplication.exitAdEnabled) {
                    showInterstitialAd(new AdCallback() {
                        @Override
                        public void onComplete() {
                            startActivity(new Intent(HomePage.this, Exitactivity.class));
                        }
                    }, true);
                } else {
                    startActivity(new Intent(HomePage.this, Exitactivity.class));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelable, so back or an outside touch closes it without changing any preference. Only the
     * close button resets ReviewCounter, and only the rate button sets IsLike.
     */
    public final void showRateUsDialog() {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.rateus_dialog);
            dialog.setCancelable(true);

            ImageView closeButton = dialog.findViewById(R.id.closeButton);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    SharedPreferences preferences = prefs.prefs;
                    try {
                        SharedPreferences.Editor editor = preferences.edit();
                        // After the reset, the dialog comes back on back press only once the
                        // counter reaches 5 again.
                        editor.putInt("ReviewCounter", ZERO);
                        editor.apply();
                        editor.commit();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });

            RelativeLayout btnrate = dialog.findViewById(R.id.btnrate);
            btnrate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    dialog.dismiss();

                    try
                    {
                        // Tries the store app's market link first. The web link is used only when
                        // no activity handles that link.
                        Uri uri = Uri.parse("market://details?id=" + HomePage.this.getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // NO_HISTORY keeps the store screen out of the history once the user
                        // leaves it. NEW_DOCUMENT together with MULTIPLE_TASK opens it in a task
                        // of its own.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                        try
                        {
                            startActivity(intent);
                        }
                        catch (ActivityNotFoundException e)
                        {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + HomePage.this.getPackageName())));
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    // IsLike is saved even if no store screen could be opened, because failures
                    // above are only printed.
                    SharedPreferences preferences = prefs.prefs;
                    try
                    {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("IsLike", true);
                        editor.apply();
                        editor.commit();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    // Hides the button at once, just as onCreate does on later launches when
                    // IsLike is true.
                    rateUsButton.setVisibility(View.GONE);
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Update coin counter
    public final void updateCoinCount() {
        // Look up coinCountText if it is not set yet
        if (coinCountText == null) {
            coinCountText = findViewById(R.id.txt_coincount_home);
        }

        // Check if prefs is null and initialize it if necessary
        if (prefs == null) {
            // Covers onResume running after onCreate failed before creating prefs.
            prefs = new AdsConfig(this);
        }

        // Stays null if the layout lacks the view, and then nothing is shown. The count is read
        // from prefs on every call, not cached.
        if (coinCountText != null) {
            coinCountText.setText(String.valueOf(prefs.getCoinCount()));
        }
    }
}
