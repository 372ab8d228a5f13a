/*
 * Builds shared, stateless defaults once in a static initializer. These are two case-insensitive
 * patterns that AdConfig uses to accept ad unit codes, a listener with no members of its own, and
 * a callback whose overrides only write debug lines under the "[AdsCache]" tag. AdsCache hands
 * this same listener to every queue it creates.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.internal.ads.wa0;

import java.util.regex.Pattern;

import adcache.AdCallback;
import adqueue.AdEventListener;

public final class AdConstants
{
    public static final Pattern publisherIdPattern;
    public static final Pattern adUnitPathPattern;
    public static final NoOpAdListener noOpListener;
    public static final LoggingFullScreenCallback loggingCallback;
    
    static {
        // The pattern is anchored at both ends. Its \d* and \S* runs also accept empty text, so
        // "ca--pub-/" matches.
        publisherIdPattern = Pattern.compile("^ca-\\S*-pub-\\d*/\\d*$", Pattern.CASE_INSENSITIVE);
        // Matches three slash-led segments: digits, then two runs of word characters, any of which
        // may be empty, as in "/42/home/top".
        adUnitPathPattern = Pattern.compile("^/\\d*/\\w*/\\w*$", Pattern.CASE_INSENSITIVE);
        noOpListener = new NoOpAdListener();
        loggingCallback = new LoggingFullScreenCallback();
    }
    
    /**
     * Each override logs one fixed message and ignores its argument, except f, which also logs its
     * argument's value and precision fields.
     */
    static class LoggingFullScreenCallback extends AdCallback
    {
        @Override
        public final void f(final w3.f_2 adValue) {
            Log.d("[AdsCache]", "Default onPaidEvent with value=" + adValue.value + ", precision=" + adValue.precision);
        }
        
        @Override
        public final void d(final wa0 rewardItem) {
            Log.d("[AdsCache]", "Default callback onUserEarnedReward");
        }
        
        @Override
        public final void l() {
            Log.d("[AdsCache]", "Default callback onAdClicked");
        }
        
        @Override
        public final void j() {
            Log.d("[AdsCache]", "Default callback onAdDismissedFullScreenContent()");
        }
        
        @Override
        public final void k(final w3.a_2 adError) {
            Log.d("[AdsCache]", "Default callback onAdFailedToShowFullScreenContent");
        }
        
        @Override
        public final void h() {
            Log.d("[AdsCache]", "Default callback onAdImpression");
        }
        
        @Override
        public final void m() {
            Log.d("[AdsCache]", "Default callback onAdShowedFullScreenContent");
        }
    }
    
    static class NoOpAdListener implements AdEventListener
    {
    }
}
