package com.obrimex.airhornsound;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.RequestListener;

/**
 * Listener that reveals the favourite icon on a favourites cell once its image has loaded.
 */
public final class FavImageListener implements RequestListener<Drawable> {
    public final FavSoundPage.FavSoundAdapter.SoundViewHolder viewHolder;

    public FavImageListener(FavSoundPage.FavSoundAdapter.SoundViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void b() {
    }

    // Shows the favourite icon once the image is ready
    @Override
    public final void a(Object obj) {
        Drawable drawable = (Drawable) obj;
        viewHolder.likeIcon.setVisibility(View.VISIBLE);


    }
}
