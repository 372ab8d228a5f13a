package app.ads;

import com.google.android.gms.internal.ads.wa0;

/**
 * Turns both the j and k events into one AdCallback call, so the caller's flow resumes either way;
 * the other two events are ignored
 */
public final class AdDismissedCallback
  extends adcache.AdCallback
{
  public final AdCallback callback;
  
  public AdDismissedCallback(AdCallback paramAdCallback)
  {
    callback = paramAdCallback;
  }
  
  @Override
  public final void d(wa0 rewardItem) {}
  
  @Override
  public final void f(w3.f_2 adValue) {}
  
  @Override
  public final void j()
  {
    callback.onComplete();
  }
  
  // Continue the flow even when the ad could not be shown
  @Override
  public final void k(w3.a_2 adError)
  {
    callback.onComplete();
  }
}
