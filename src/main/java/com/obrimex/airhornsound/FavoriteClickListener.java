/*
 * Flips the favourite flag of the tapped sound on the favourites page and updates its heart icon
 * to match.
 */
package com.obrimex.airhornsound;

import android.view.View;

/**
 * Toggles a favourite on the favourites page, like FavoriteToggleListener on the category page.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final FavSoundPage.FavSoundAdapter adapter;
    public final FavSoundPage.FavSoundAdapter.SoundViewHolder viewHolder;

    public FavoriteClickListener(FavSoundPage.FavSoundAdapter adapter, FavSoundPage.FavSoundAdapter.SoundViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        String file = adapter.sounds.get(viewHolder.getAdapterPosition()).file;
        // The new state is the stored flag inverted: a sound that is not yet a favourite becomes
        // one and shows fav_filled, and a favourite shows fav_bordered and is cleared.
        boolean favourite = !adapter.page.favManager.getFlag(file);
        viewHolder.likeIcon.setImageResource(favourite ? R.drawable.fav_filled : R.drawable.fav_bordered);
        adapter.page.favManager.setFlag(file, favourite);
    }
}
