/*
 * Glide listener for a favourites cell that reveals the heart icon only after the image has
 * arrived; a failed load leaves the icon as it was.
 */
package com.obrimex.airhornsound;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class FavImageListener implements RequestListener<Drawable> {
    public final FavSoundPage.FavSoundAdapter.SoundViewHolder viewHolder;

    public FavImageListener(FavSoundPage.FavSoundAdapter.SoundViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide go on to its target's own failure handling.
        return false;
    }

    // Shows the favourite icon once the image is ready
    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        viewHolder.likeIcon.setVisibility(View.VISIBLE);
        // Returning false keeps Glide's normal path, so the drawable is still set into the target.
        return false;
    }
}
