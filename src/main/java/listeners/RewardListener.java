/*
 * Reacts to the home screen's rewarded ad: every outcome hides the progress container, and an
 * earned reward also credits coins, refreshes the count and shows a toast.
 */
package listeners;

import android.view.View;

import app.ads.AppData;

import com.google.android.gms.internal.ads.wa0;
import com.obrimex.airhornsound.HomePage;

/**
 * Rewarded-ad callback of the home screen's get-coins dialog: the reward adds 500 coins.
 */
public final class RewardListener extends adcache.AdCallback {
    public final HomePage page;

    public RewardListener(HomePage page) {
        this.page = page;
    }

    @Override
    public final void f(w3.f_2 adValue) {
    }

    @Override
    public final void d(wa0 rewardItem) {
        page.progressContainer.setVisibility(View.GONE);
        // The amount is fixed here; AppData.getRewardCoin returns the same 500, but this line does
        // not read it.
        page.prefs.addCoins(500);
        page.updateCoinCount();
        AppData.showMessage(page, "500 Coins Added to Your Account");
    }

    @Override
    public final void j() {
        // Closing the ad hides the progress and adds nothing.
        page.progressContainer.setVisibility(View.GONE);
    }

    @Override
    public final void k(w3.a_2 adError) {
        page.progressContainer.setVisibility(View.GONE);
        AppData.showMessage(page, "Failed ToLoad Video. Try Again");
    }
}
