/*
 * Toggles a sound's favourite flag each time its heart icon is tapped and swaps the icon between
 * filled and bordered to match; the flag is stored in the coin store under the sound's file key.
 */
package com.obrimex.airhornsound;

import android.view.View;

public final class FavoriteToggleListener implements View.OnClickListener {
    public final CategoryPage.SoundAdapter adapter;
    public final CategoryPage.SoundAdapter.SoundViewHolder viewHolder;

    public FavoriteToggleListener(CategoryPage.SoundAdapter adapter, CategoryPage.SoundAdapter.SoundViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // An unset flag reads as false, so the first tap marks the sound as a favourite.
        if (!adapter.page.coinStore.getFlag(adapter.sounds.get(viewHolder.getAdapterPosition()).file)) {
            viewHolder.likeIcon.setImageResource(R.drawable.fav_filled);
            adapter.page.coinStore.setFlag(adapter.sounds.get(viewHolder.getAdapterPosition()).file, true);

        } else {
            viewHolder.likeIcon.setImageResource(R.drawable.fav_bordered);
            adapter.page.coinStore.setFlag(adapter.sounds.get(viewHolder.getAdapterPosition()).file, false);
        }
    }
}
