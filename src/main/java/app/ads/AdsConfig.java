/*
 * Stores ad settings, a coin balance, per-key lock flags and two counters in a private
 * SharedPreferences file named AdsConfig. saveAdConfig writes every ad setting in one batch, and
 * the getters read them back with empty-string, zero or fixed boolean defaults. BaseAdActivity
 * also reads prefs directly under the keys BackpressedCounter, adv_click_count and adv_inter_id,
 * so those key strings must stay in step across both classes.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsConfig
{
  public final SharedPreferences prefs;
  
  public AdsConfig(Context paramContext)
  {
    prefs = paramContext.getSharedPreferences("AdsConfig", Context.MODE_PRIVATE);
  }
  
  /**
   * All fifteen values share one editor and a single apply, so they land in memory together and
   * are written to disk in the background.
   */
  public final void saveAdConfig(String appId, String bannerId, String interId, String nativeId, String openAppId, String rewardId, String rewardInterId, int clickCount, String privacyUrl, int appVersion, boolean adShow, String fbBannerId, String fbInterId, String fbNativeId, boolean fbAdShow)
  {
    SharedPreferences.Editor localEditor = prefs.edit();
    localEditor.putString("adv_app_id", appId);
    localEditor.putString("adv_banner_id", bannerId);
    localEditor.putString("adv_inter_id", interId);
    localEditor.putString("adv_native_id", nativeId);
    localEditor.putString("adv_openapp_id", openAppId);
    localEditor.putString("adv_reward_id", rewardId);
    localEditor.putString("adv_rewardinter_id", rewardInterId);
    localEditor.putInt("adv_click_count", clickCount);
    localEditor.putString("privacy_url", privacyUrl);
    localEditor.putInt("app_version", appVersion);
    localEditor.putBoolean("is_ad_show", adShow);
    localEditor.putString("adv_fb_banner_id", fbBannerId);
    localEditor.putString("adv_fb_inter_id", fbInterId);
    localEditor.putString("adv_fb_native_id", fbNativeId);
    localEditor.putBoolean("is_fb_ad_show", fbAdShow);
    localEditor.apply();
  }
  
  public final String getBannerId()
  {
    SharedPreferences localSharedPreferences = prefs;
    // A missing key yields "", which BaseAdActivity treats as having no banner unit.
    String id = "";
    if ((localSharedPreferences != null) && (localSharedPreferences.getString("adv_banner_id", "") != null)) {
      id = localSharedPreferences.getString("adv_banner_id", "");
    }
    return id;
  }
  
  public final String getNativeId()
  {
    SharedPreferences localSharedPreferences = prefs;
    String id = "";
    if ((localSharedPreferences != null) && (localSharedPreferences.getString("adv_native_id", "") != null)) {
      id = localSharedPreferences.getString("adv_native_id", "");
    }
    return id;
  }
  
  public final String getRewardId()
  {
    SharedPreferences localSharedPreferences = prefs;
    String id = "";
    if ((localSharedPreferences != null) && (localSharedPreferences.getString("adv_reward_id", "") != null)) {
      id = localSharedPreferences.getString("adv_reward_id", "");
    }
    return id;
  }
  
  public final int getCoinCount()
  {
    SharedPreferences localSharedPreferences = prefs;
    // Yields 0 when no coins have been stored yet.
    int i = 0;
    if ((localSharedPreferences != null) && (localSharedPreferences.getInt("coin_count", 0) != 0)) {
      i = localSharedPreferences.getInt("coin_count", 0);
    }
    return i;
  }
  
  public final boolean isAdShowEnabled()
  {
    SharedPreferences localSharedPreferences = prefs;
    boolean bool;
    if (localSharedPreferences == null) {
      bool = false;
    } else {
      // Defaults to true, so ads are enabled before any config has been saved.
      bool = localSharedPreferences.getBoolean("is_ad_show", true);
    }
    return bool;
  }
  
  public final boolean getFlag(String key)
  {
    // An unset key reads as false.
    return prefs.getBoolean(key, false);
  }
  
  public final boolean isLocked(String key)
  {
    // Keys start locked: "horn1" is checked under "horn1_lock" and stays true until unlockKey
    // writes false there.
    return prefs.getBoolean(key + "_lock", true);
  }
  
  public final void setFlag(String key, boolean value)
  {
    SharedPreferences.Editor localEditor = prefs.edit();
    localEditor.putBoolean(key, value);
    localEditor.apply();
    localEditor.commit();
  }
  
  public final void incrementReviewCounter()
  {
    SharedPreferences localSharedPreferences = prefs;
    try
    {
      SharedPreferences.Editor localEditor = localSharedPreferences.edit();
      // Starts at 0 and is bumped from BaseAdActivity.onCreate, so it counts activity creations up
      // to the cap.
      int i = localSharedPreferences.getInt("ReviewCounter", 0);
      // The review counter stops at 5
      if (i < 5)
      {
        i++;
        localEditor.putInt("ReviewCounter", i);
      }
      localEditor.apply();
      localEditor.commit();
    }
    catch (NullPointerException localNullPointerException)
    {
      localNullPointerException.printStackTrace();
    }
  }
  
  public final void unlockKey(String key)
  {
    SharedPreferences.Editor localEditor = prefs.edit();
    localEditor.putBoolean(key + "_lock", false);
    localEditor.apply();
    localEditor.commit();
  }
  
  // -1 increments the counter, any other value resets it to 0
  public final void updateBackpressCounter(int paramInt)
  {
    SharedPreferences localSharedPreferences = prefs;
    try
    {
      SharedPreferences.Editor localEditor = localSharedPreferences.edit();
      if (paramInt == -1)
      {
        // Reads the stored value and adds one, so 2 becomes 3.
        paramInt = localSharedPreferences.getInt("BackpressedCounter", 0);
        paramInt++;
      }
      else
      {
        paramInt = 0;
      }
      // apply updates the in-memory copy at once, so the read that follows in showInterstitialAd
      // already sees the new count.
      localEditor.putInt("BackpressedCounter", paramInt);
      localEditor.apply();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  public final void addCoins(int amount)
  {
    SharedPreferences.Editor localEditor = prefs.edit();
    // Adds to the current balance, so a stored 3 plus an amount of 5 saves 8; a negative amount
    // lowers it.
    amount += getCoinCount();
    localEditor.putInt("coin_count", amount);
    localEditor.apply();
    localEditor.commit();
  }
}
