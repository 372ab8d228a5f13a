/*
 * On a tap in the score grid, runs the interstitial step, then starts PlayerPage with the sound's
 * file, name and colour plus "from" set to "score", and finishes the score page.
 */
package com.obrimex.airhornsound;

import android.content.Intent;
import android.view.View;

import app.ads.AdCallback;

/**
 * A tap on a score cell shows the interstitial, then opens the player, whose back returns to the
 * score board.
 */
public final class SoundScoreClickListener implements View.OnClickListener {
    public final SoundScorePage.SoundScoreAdapter adapter;
    public final SoundScorePage.SoundScoreAdapter.SoundScoreViewHolder viewHolder;

    public SoundScoreClickListener(SoundScorePage.SoundScoreAdapter adapter, SoundScorePage.SoundScoreAdapter.SoundScoreViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        adapter.page.showInterstitialAd(new AdCallback() {
            @Override
            public void onComplete() {
                Intent intent = new Intent(adapter.page, PlayerPage.class);
                // All three reads use the adapter position at callback time, so they describe the
                // same row.
                intent.putExtra("data", adapter.sounds.get(viewHolder.getAdapterPosition()).file);
                intent.putExtra("from", "score");
                intent.putExtra("color", adapter.sounds.get(viewHolder.getAdapterPosition()).color);
                intent.putExtra("name", adapter.sounds.get(viewHolder.getAdapterPosition()).sName);
                adapter.page.startActivity(intent);
                // finish() removes the score page from the back stack, so the player is not
                // stacked over it.
                adapter.page.finish();
            }
        }, false);
    }
}
