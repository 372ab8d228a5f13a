/*
 * Glide listener for one category grid cell that, once the cell's image has loaded, chooses
 * between the price overlay and the favourite icon. The sound is looked up by the holder's current
 * adapter position in the adapter's list. It counts as open when its price is the string "0" or
 * the page's coin store reports its file key unlocked. Both callbacks return false, so Glide still
 * delivers the result to its target.
 */
package com.obrimex.airhornsound;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class CategoryImageListener implements RequestListener<Drawable> {
    public final CategoryPage.SoundAdapter.SoundViewHolder viewHolder;
    public final CategoryPage.SoundAdapter adapter;

    public CategoryImageListener(CategoryPage.SoundAdapter adapter, CategoryPage.SoundAdapter.SoundViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // On failure the overlay and icon keep their current visibility.
        return false;
    }

    // Shows the price overlay for locked paid sounds, the favourite icon otherwise
    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        boolean isFree = adapter.sounds.get(viewHolder.getAdapterPosition()).price.equals("0");
        View lockOverlay = viewHolder.lockOverlay;
        ImageView likeIcon = viewHolder.likeIcon;
        // Price is tested first, so the coin store is only asked about paid sounds.
        if (isFree || !adapter.page.coinStore.isLocked(adapter.sounds.get(viewHolder.getAdapterPosition()).file)) {
            lockOverlay.setVisibility(View.GONE);
            likeIcon.setVisibility(View.VISIBLE);
            return false;
        }
        lockOverlay.setVisibility(View.VISIBLE);
        viewHolder.label.setText(adapter.sounds.get(viewHolder.getAdapterPosition()).price);
        likeIcon.setVisibility(View.GONE);
        return false;
    }
}
