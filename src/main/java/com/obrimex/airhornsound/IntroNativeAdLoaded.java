/*
 * Holds the intro page's template view. When callback b delivers an object, it makes the view
 * visible, gives it a new ViewStyle and then hands the object to the view's setNativeAd.
 */
package com.obrimex.airhornsound;

import android.view.View;

import app.ads.ViewStyle;

import com.obrimex.airhornsound.OtherUtils.TemplateView;
import com.google.android.gms.internal.ads.uw;

public final class IntroNativeAdLoaded implements j4.b_2.c {
    public final TemplateView templateView;

    public IntroNativeAdLoaded(TemplateView templateView) {
        this.templateView = templateView;
    }

    // Shows the loaded native ad in the template
    @Override
    public final void b(uw unifiedNativeAd) {
        templateView.setVisibility(View.VISIBLE);
        templateView.setStyles(new ViewStyle());
        templateView.setNativeAd(unifiedNativeAd);
    }
}
