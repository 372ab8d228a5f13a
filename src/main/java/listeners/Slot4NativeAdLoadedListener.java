/*
 * Chains native ad loads on the home page: when slot 4's ad arrives, it is stored and the list is
 * redrawn, and then slot 8's load starts.
 */
package listeners;

import app.ads.AppData;

import com.google.android.gms.internal.ads.uw;
import com.obrimex.airhornsound.HomePage;

/**
 * Stores the slot 4 native ad and refreshes the list, then asks for slot 8's ad, as slot 0's
 * listener asks for slot 4's.
 */
public final class Slot4NativeAdLoadedListener implements j4.b_2.c {
    public final HomePage page;

    public Slot4NativeAdLoadedListener(HomePage page) {
        this.page = page;
    }

    @Override
    public final void b(uw nativeAd) {
        page.nativeAdSlot4 = nativeAd;
        // The null check lets the ad arrive before the adapter exists.
        if (page.categoryAdapter != null) {
            page.categoryAdapter.notifyDataSetChanged();
        }
        // Slot 8 is requested only with a network, a non-empty native id, ads enabled and slot 8
        // still empty, so a loaded slot 8 is never replaced.
        if (AppData.isNetworkAvailable(page) && !page.prefs.getNativeId().isEmpty() && page.prefs.isAdShowEnabled() && page.nativeAdSlot8 == null) {
            w3.c.a_2 builder = new w3.c.a_2(page, page.prefs.getNativeId());
            builder.b(new j4.b_2.c() {
                @Override
                public final void b(uw slot8Ad) {
                    page.nativeAdSlot8 = slot8Ad;
                    page.categoryAdapter.notifyDataSetChanged();
                }
            });
            builder.c(new w3.b_2() {
                @Override
                public final void b(w3.j_2 loadAdError) {
                    page.nativeAdSlot8 = null;
                }
            });
            builder.a().a(new w3.d_2(new w3.d_2.a_2()));
        }
    }
}
