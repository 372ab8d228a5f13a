/*
 * Turns the ad callback's events into onResult calls: a reward reports true, a show failure
 * reports false, and a close reports false only when no reward came first.
 */
package app.ads;

import com.google.android.gms.internal.ads.wa0;

/**
 * Rewarded-ad callback that reports one result: true once the reward is earned, false when the ad
 * fails to show or is closed without a reward.
 */
public abstract class RewardCallback
  extends adcache.AdCallback
{
  public boolean rewarded;

  public abstract void onResult(boolean success);

  @Override
  public final void d(wa0 rewardItem)
  {
    // Set before onResult, so a later close through j() does not report false as well.
    rewarded = true;
    onResult(true);
  }

  @Override
  public final void f(w3.f_2 adValue) {}

  @Override
  public final void j()
  {
    if (!rewarded) {
      onResult(false);
    }
  }

  @Override
  public final void k(w3.a_2 adError)
  {
    onResult(false);
  }
}
