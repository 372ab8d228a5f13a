/*
 * Base activity that opens AdsConfig on creation, bumps the review counter and, when ads are
 * enabled and a banner ID is stored, places a banner in the layout's adViewBanner container.
 * Subclasses call showInterstitialAd, which counts back presses in AdsConfig. Once enough presses
 * build up, it hands the ad to the application's adLoader. The caller's callback goes inside an
 * AdDismissedCallback, which calls onComplete from two of its ad callbacks, one of them the error
 * path.
 */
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
   * Counts this call as a back press, then shows an interstitial when force is set or
   * the count exceeds adv_click_count; when no ad is shown the callback runs at once
   */
  public final void showInterstitialAd(AdCallback paramAdCallback, boolean force)
  {
    try
    {
      // Incrementing first makes this call count: with adv_click_count 3, calls one to three leave
      // the counter at 1 to 3 with no ad, and the fourth reaches 4 > 3 and shows one.
      adsConfig.updateBackpressCounter(-1);
      boolean shouldShow;
      if (!force)
      {
        SharedPreferences localSharedPreferences = adsConfig.prefs;
        int backPresses = localSharedPreferences.getInt("BackpressedCounter", 0);
        SharedPreferences localSharedPreferences2 = adsConfig.prefs;
        int clickCount;
        // A missing or zero click count gives 0, so every call qualifies because the counter is at
        // least 1 here.
        if ((localSharedPreferences2 != null) && (localSharedPreferences2.getInt("adv_click_count", 0) != 0)) {
          clickCount = localSharedPreferences2.getInt("adv_click_count", 0);
        } else {
          clickCount = 0;
        }
        // Only show after more back presses than the configured click count
        shouldShow = backPresses > clickCount;
      }
      else
      {
        shouldShow = true;
      }
      if ((shouldShow) && (adsConfig.isAdShowEnabled()))
      {
        // Reset before showing so the next cycle counts from zero; when ads are disabled no reset
        // happens and the counter keeps climbing.
        adsConfig.updateBackpressCounter(0);
        SharedPreferences localSharedPreferences1 = adsConfig.prefs;
        String interId;
        if ((localSharedPreferences1 != null) && (localSharedPreferences1.getString("adv_inter_id", "") != null)) {
          interId = localSharedPreferences1.getString("adv_inter_id", "");
        } else {
          interId = "";
        }
        app.adLoader.showAd(interId, this, new AdDismissedCallback(paramAdCallback));
        return;
      }
      // Without an ad the callback runs straight away on the calling thread.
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
    adsConfig.incrementReviewCounter();
    app = (MyApplication) getApplicationContext();
    try
    {
      // A banner is built only when ads are enabled, a banner ID is stored and the current layout
      // contains the adViewBanner container.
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
          // Width in dp is pixels divided by density, truncated: 1080 px at density 2.75 gives
          // 392.7, passed as 392.
          localAdSize = w3.e_2.a(this, (int) (localDisplayMetrics.widthPixels / localDisplayMetrics.density));
        }
        catch (Exception localException1)
        {
          localException1.printStackTrace();
          // The fixed size constant is used whenever reading the display metrics throws.
          localAdSize = w3.e_2.i;
        }
        adView.setAdSize(localAdSize);
        w3.d_2.a_2 localBuilder = new w3.d_2.a_2();
        adView.setAdListener(new EmptyAdListener());
        // The request comes from a default builder, and the attached listener ignores every event
        // it receives.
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
