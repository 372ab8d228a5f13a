/*
 * Click handler for a favourites cell with no lock check, unlike the category list. Every click
 * goes through the page's interstitial step, then opens the player for the sound at the holder's
 * current position and closes the favourites page. Exceptions thrown while starting the
 * interstitial are printed and ignored.
 */
package com.obrimex.airhornsound;

import android.content.Intent;
import android.view.View;

import app.ads.AdCallback;

public final class FavItemClickListener implements View.OnClickListener {
    public final FavSoundPage.FavSoundAdapter adapter;
    public final FavSoundPage.FavSoundAdapter.SoundViewHolder viewHolder;

    public FavItemClickListener(FavSoundPage.FavSoundAdapter adapter, FavSoundPage.FavSoundAdapter.SoundViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        try {
            adapter.page.showInterstitialAd(new AdCallback() {
                @Override
                public final void onComplete() {
                    Intent intent = new Intent(adapter.page, PlayerPage.class);
                    intent.putExtra("data", adapter.sounds.get(viewHolder.getAdapterPosition()).file);
                    intent.putExtra("from", "fav");
                    // Passes on the "from" extra this page was itself started with, so the player
                    // receives both origins; getStringExtra yields null when that extra is absent.
                    intent.putExtra("back", adapter.page.getIntent().getStringExtra("from"));
                    intent.putExtra("cat_index", adapter.page.catIndex);
                    intent.putExtra("color", adapter.sounds.get(viewHolder.getAdapterPosition()).color);
                    intent.putExtra("name", adapter.sounds.get(viewHolder.getAdapterPosition()).sName);
                    adapter.page.startActivity(intent);
                    adapter.page.finish();
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
