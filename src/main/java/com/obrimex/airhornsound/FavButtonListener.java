package com.obrimex.airhornsound;

import android.view.View;

// Click listener for the fav button - navigates to FavSoundPage
public final class FavButtonListener implements View.OnClickListener {

    public final HomePage page;

    public FavButtonListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        FavPageNavigator adCallback = new FavPageNavigator(this);
        // Navigation happens in FavPageNavigator once the interstitial ad flow completes.
        page.showInterstitialAd(adCallback, false);
    }
}
