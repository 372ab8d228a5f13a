/*
 * Lets the interstitial step hand control back to the caller through a single onComplete call.
 */
package app.ads;

/**
 * Resumes the caller's flow once the interstitial step is over, whether an ad was shown or not.
 */
public interface AdCallback
{
  void onComplete();
}
