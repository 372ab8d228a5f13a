/*
 * Intro activity that shows three full-screen image pages in a ViewPager with a worm dots
 * indicator and a single button that steps through them. A page change listener keeps the button's
 * label current. The click handler moves to the next page and, on the last one, starts the home
 * page and closes the intro. A native ad is requested into a template view during setup; when no
 * native id is set or ads are off, the template is hidden instead.
 */
package com.obrimex.airhornsound;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdsConfig;

import com.obrimex.airhornsound.OtherUtils.TemplateView;
import com.google.android.gms.internal.ads.k30;
import com.google.android.gms.internal.ads.om;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.attacher.ViewPagerAttacher;


public class IntroPages extends AppCompatActivity {

    public AdsConfig soundPrefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is printed, and the activity keeps whatever had been built up
        // to that point.
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_intro_pages);
            // The config must exist before loadNativeAd runs, because that method reads the native
            // id and the ad switch from it.
            soundPrefs = new AdsConfig(this);
            loadNativeAd();
            RelativeLayout buttonstart = findViewById(R.id.btnstart);
            AppCompatTextView buttontext = findViewById(R.id.btntext);
            // Set to "Next" here because the listener only changes the text on a page selection,
            // not for the initial page.
            buttontext.setText("Next");
            ViewPager viewPager = findViewById(R.id.viewpager);
            WormDotsIndicator wormDotsIndicator = findViewById(R.id.worm_dots_indicator);
            IntroPageChangeListener pageChangeListener = new IntroPageChangeListener(buttontext);
            // Registers the page change listener on the pager's listener list
            viewPager.addOnPageChangeListener(pageChangeListener);
            viewPager.setAdapter(new IntroPagerAdapter(this));
            new ViewPagerAttacher().setup(wormDotsIndicator, viewPager);
            buttonstart.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Pages 0 and 1 advance by one; from page 2, or any other position, the intro
                    // ends and the home page opens.
                    if (viewPager.getCurrentItem() == 0) {
                        viewPager.setCurrentItem(1);
                    } else if (viewPager.getCurrentItem() == 1) {
                        viewPager.setCurrentItem(2);
                    } else {
                        startActivity(new Intent(IntroPages.this, HomePage.class));
                        finish();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadNativeAd() {
        TemplateView my_template = findViewById(R.id.my_template);

        // With no native id, or with ads turned off, no request is made and the template is
        // removed from the layout.
        if ("".equals(soundPrefs.getNativeId()) || !soundPrefs.isAdShowEnabled()) {
            my_template.setVisibility(View.GONE);
            return;
        }

        w3.c.a_2 builder = new w3.c.a_2(this, soundPrefs.getNativeId());
        builder.b(new IntroNativeAdLoaded(my_template));
        builder.c(new IntroAdListener(my_template));

        try {
            // Options are set on the builder's b field before the loader is built; a
            // RemoteException here is logged with a message, and loading still goes ahead.
            builder.b.z0(new om(4, false, -1, false, 1, null, false, 0, 0, false));
        } catch (RemoteException e) {
            k30.h("Failed to specify native ad options", e);
        }

        w3.c adLoader = builder.a();
        // Starts loading with a newly built request; after this, the template is changed only by
        // the two listeners set above.
        adLoader.a(new w3.d_2(new w3.d_2.a_2()));
    }

    public final class IntroPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        public final Context context;

        public IntroPagerAdapter(Context context) {
            this.context = context;
        }

        // Removes a page view from the container
        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public final int getCount() {
            return 3;
        }

        // Inflates the intro page for the given position
        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated without attaching and then added to the container by hand. The
            // page itself is returned as the key, which isViewFromObject compares by identity and
            // destroyItem casts back to a View to remove.
            View page = LayoutInflater.from(context).inflate(R.layout.intro_itemview, container, false);
            ImageView imageView = page.findViewById(R.id.ivInrto);
            if (position == 0) {
                imageView.setImageResource(R.drawable.page1);
            } else if (position == 1) {
                imageView.setImageResource(R.drawable.page2);
            } else if (position == 2) {
                imageView.setImageResource(R.drawable.page3);
            }
            container.addView(page);
            return page;
        }

        // Whether the page view belongs to the given object
        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
