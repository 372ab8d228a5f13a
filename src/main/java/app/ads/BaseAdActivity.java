package app.ads;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;

import com.obrimex.airhornsound.OtherUtils.MyApplication;

import java.util.Objects;

public class BaseAdActivity
  extends androidx.appcompat.app.AppCompatActivity
{
  public AdsConfig adsConfig;
  public w3.g_2 adView;
  public MyApplication app;
  public RelativeLayout bannerContainer;
  
  public BaseAdActivity() {}
  
  /**
   * Counts this call as a back press, then shows an interstitial when paramBoolean forces it or
   * the count exceeds adv_click_count; when no ad is shown the callback runs at once
   */
  public final void showInterstitialAd(AdCallback paramAdCallback, boolean paramBoolean)
  {
    try
    {
      // Incrementing first means the test sees this press, e.g. with adv_click_count 3 the fourth
      // call shows the ad, and with 0 every call does
      adsConfig.updateBackpressCounter(-1);
      boolean bool1;
      if (!paramBoolean)
      {
        SharedPreferences localSharedPreferences = adsConfig.prefs;
        int i = localSharedPreferences.getInt("BackpressedCounter", 0);
        SharedPreferences localSharedPreferences2 = adsConfig.prefs;
        int i1;
        if ((localSharedPreferences2 != null) && (localSharedPreferences2.getInt("adv_click_count", 0) != 0)) {
          i1 = localSharedPreferences2.getInt("adv_click_count", 0);
        } else {
          i1 = 0;
        }
        // Only show after more back presses than the configured click count
        bool1 = i > i1;
      }
      else
      {
        bool1 = true;
      }
      if ((bool1) && (adsConfig.isAdShowEnabled()))
      {
        // Resetting before showing restarts the count for the next ad
        adsConfig.updateBackpressCounter(0);
        SharedPreferences localSharedPreferences1 = adsConfig.prefs;
        String str1;
        // A missing interstitial id is passed on as an empty string
        if ((localSharedPreferences1 != null) && (localSharedPreferences1.getString("adv_inter_id", "") != null)) {
          str1 = localSharedPreferences1.getString("adv_inter_id", "");
        } else {
          str1 = "";
        }
        app.adLoader.showAd(str1, this, new AdDismissedCallback(paramAdCallback));
        return;
      }
      paramAdCallback.onComplete();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    adsConfig = new AdsConfig(this);
    // Each activity creation bumps the review counter
    adsConfig.incrementReviewCounter();
    app = (MyApplication) getApplicationContext();
    try
    {
      // The banner is built only when ads are on, a banner id is stored and the layout has a
      // banner container
      if ((adsConfig.isAdShowEnabled()) && (!Objects.equals(adsConfig.getBannerId(), ""))
          && (findViewById(com.obrimex.airhornsound.R.id.adViewBanner) != null))
      {
        bannerContainer = findViewById(com.obrimex.airhornsound.R.id.adViewBanner);
        adView = new w3.g_2(this);
        adView.setAdUnitId(adsConfig.getBannerId());
        w3.e_2 localAdSize;
        try
        {
          // Adaptive banner sized to the screen width in dp
          Display localDisplay = getWindowManager().getDefaultDisplay();
          DisplayMetrics localDisplayMetrics = new DisplayMetrics();
          localDisplay.getMetrics(localDisplayMetrics);
          // e.g. 1080 px at density 2.75 gives a width of 392 dp after truncation
          localAdSize = w3.e_2.a(this, (int) (localDisplayMetrics.widthPixels / localDisplayMetrics.density));
        }
        catch (Exception localException1)
        {
          localException1.printStackTrace();
          // A failure measuring the display falls back to a preset size instead of dropping the
          // banner
          localAdSize = w3.e_2.i;
        }
        adView.setAdSize(localAdSize);
        w3.d_2.a_2 localBuilder = new w3.d_2.a_2();
        adView.setAdListener(new EmptyAdListener());
        adView.a(new w3.d_2(localBuilder));
        if (bannerContainer != null) {
          bannerContainer.addView(adView);
        }
      }
    }
    catch (Exception localException2)
    {
      localException2.printStackTrace();
    }
  }
}
