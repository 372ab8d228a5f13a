/*
 * Keeps the template view it was built with and, when its callback b is called, sets that view to
 * GONE so it takes no space in the layout.
 */
package com.obrimex.airhornsound;

import android.view.View;

import com.obrimex.airhornsound.OtherUtils.TemplateView;

public final class IntroAdListener extends w3.b_2 {
    public final TemplateView templateView;

    public IntroAdListener(TemplateView templateView) {
        this.templateView = templateView;
    }

    // Hides the ad template when loading fails
    @Override
    public final void b(w3.j_2 loadAdError) {
        templateView.setVisibility(View.GONE);
    }
}
