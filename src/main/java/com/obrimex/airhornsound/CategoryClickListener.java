/*
 * Opens a category page from the home list, passing the tapped row's adapter position as
 * "cat_index", but only once the page's interstitial step calls back.
 */
package com.obrimex.airhornsound;

import android.content.Intent;
import android.view.View;

import app.ads.AdCallback;

/**
 * A tap on a home row opens that category after the interstitial step. The home screen stays
 * below it, so the category page's back returns here.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final HomePage.CategoryAdapter adapter;
    public final HomePage.CategoryAdapter.CategoryViewHolder viewHolder;

    public CategoryClickListener(HomePage.CategoryAdapter adapter, HomePage.CategoryAdapter.CategoryViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        adapter.page.showInterstitialAd(new AdCallback() {
            @Override
            public void onComplete() {
                // The position is read when onComplete runs, after any ad, so it is the row's
                // position at that moment rather than at the tap.
                adapter.page.startActivity(new Intent(adapter.page, CategoryPage.class)
                        .putExtra("cat_index", viewHolder.getAdapterPosition()));
            }
        }, false);
    }
}
