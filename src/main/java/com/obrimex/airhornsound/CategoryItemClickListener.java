/*
 * Click handler for a category grid cell. A paid sound whose file key is still locked opens the
 * page's unlock dialog for that sound; any other sound goes through the interstitial step before
 * the player opens. The sound is looked up by the holder's current adapter position. The whole
 * decision runs inside a try block that prints any exception and leaves the page as it was.
 */
package com.obrimex.airhornsound;

import android.content.Intent;
import android.view.View;

import app.ads.AdCallback;

public final class CategoryItemClickListener implements View.OnClickListener {
    public final CategoryPage.SoundAdapter adapter;
    public final CategoryPage.SoundAdapter.SoundViewHolder viewHolder;

    public CategoryItemClickListener(CategoryPage.SoundAdapter adapter, CategoryPage.SoundAdapter.SoundViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (!adapter.sounds.get(viewHolder.getAdapterPosition()).price.equals("0") && adapter.page.coinStore.isLocked(adapter.sounds.get(viewHolder.getAdapterPosition()).file)) {
                adapter.page.showUnlockDialog(adapter.sounds.get(viewHolder.getAdapterPosition()));
            } else {
                adapter.page.showInterstitialAd(new AdCallback() {
                    @Override
                    public final void onComplete() {
                        Intent intent = new Intent(adapter.page, PlayerPage.class);
                        intent.putExtra("data", adapter.sounds.get(viewHolder.getAdapterPosition()).file);
                        intent.putExtra("from", "home");
                        intent.putExtra("cat_index", adapter.page.catIndex);
                        intent.putExtra("color", adapter.sounds.get(viewHolder.getAdapterPosition()).color);
                        intent.putExtra("name", adapter.sounds.get(viewHolder.getAdapterPosition()).sName);
                        adapter.page.startActivity(intent);
                        adapter.page.finish();
                    }
                }, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
