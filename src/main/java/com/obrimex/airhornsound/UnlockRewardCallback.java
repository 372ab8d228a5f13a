/*
 * Result callback for one unlock attempt on the category page. It is built with the sound and a
 * flag that chooses between a 500-coin grant and unlocking that sound by its file key. Each
 * override except the empty f hides the page's progress view. Success also applies the reward and
 * shows a message, and the error path shows a retry message.
 */
package com.obrimex.airhornsound;

import android.view.View;

import app.ads.AppData;

import com.obrimex.airhornsound.OtherUtils.SoundModel;
import com.google.android.gms.internal.ads.wa0;

public final class UnlockRewardCallback extends adcache.AdCallback {
    public final CategoryPage page;
    public final boolean unlockWithCoins;
    public final SoundModel sound;

    public UnlockRewardCallback(CategoryPage categoryPage, SoundModel sound, boolean unlockWithCoins) {
        page = categoryPage;
        this.unlockWithCoins = unlockWithCoins;
        this.sound = sound;
    }

    @Override
    public final void f(w3.f_2 adValue) {


    }

    // Grants coins or unlocks the sound once the reward is earned
    @Override
    public final void d(wa0 rewardItem) {
        page.progressContainer.setVisibility(View.GONE);
        String success;
        if (unlockWithCoins) {
            page.coinStore.addCoins(500);
            page.updateCoinCount();
            success = "500 Coins Added to Your Account";
        } else {
            page.coinStore.unlockKey(sound.file);
            // The list is refreshed so its cells bind again, and the image listener then drops the
            // lock overlay for this sound.
            page.adapter.notifyDataSetChanged();
            success = sound.sName + " Sound Unlocked. Have Fun !!";
        }
        AppData.showMessage(page, success);


    }

    @Override
    public final void j() {
        page.progressContainer.setVisibility(View.GONE);


    }

    @Override
    public final void k(w3.a_2 adError) {

        page.progressContainer.setVisibility(View.GONE);
        AppData.showMessage(page, "Failed ToLoad Video. Try Again");


    }
}
