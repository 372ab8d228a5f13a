/*
 * Glide request listener for score-cell thumbnails that observes load results without acting on
 * them.
 */
package com.obrimex.airhornsound;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A score cell shows its time whether its thumbnail loads or not, so the listener changes nothing.
 */
public final class SoundScoreImageListener implements RequestListener<Drawable> {
    public final SoundScorePage.SoundScoreAdapter.SoundScoreViewHolder viewHolder;

    public SoundScoreImageListener(SoundScorePage.SoundScoreAdapter.SoundScoreViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false tells Glide the failure was not handled, so it goes on to show any error
        // drawable on the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // False here lets Glide set the loaded drawable on the target as usual.
        return false;
    }
}
