/*
 * On completion, opens FavSoundPage with extra from=home through the button's HomePage, then
 * finishes that page so it leaves the back stack.
 */
package com.obrimex.airhornsound;

import android.content.Intent;

import app.ads.AdCallback;

// Ad callback to handle navigation after ad completion
public final class FavPageNavigator implements AdCallback {

    public final FavButtonListener button;

    public FavPageNavigator(FavButtonListener button) {
        this.button = button;
    }

    @Override
    public void onComplete() {
        button.page.startActivity(new Intent(button.page, FavSoundPage.class).putExtra("from","home"));
        button.page.finish();
    }
}
