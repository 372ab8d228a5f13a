/*
 * Frame holding one label view: setNativeAd keeps the ad and writes "Ad" on the label, and
 * setStyles applies a background and a label colour.
 */
package com.obrimex.airhornsound.OtherUtils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.ViewStyle;

/**
 * Frame that shows a loaded native ad, marked "Ad", in the style it is given.
 */
public class TemplateView extends FrameLayout {

    public final TextView adLabel;
    public j4.b_2 nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The label starts empty, so the frame shows no mark until an ad is set.
        adLabel = new TextView(context);
        adLabel.setTextColor(Color.BLACK);
        adLabel.setPadding(16, 8, 16, 8);
        addView(adLabel);
    }

    // The background fills the frame and the colour level backs the "Ad" mark
    public void setStyles(ViewStyle styles) {
        if (styles.background != null) {
            setBackground(styles.background);
        }
        // A colorLevel of 0 leaves the label's background unchanged, just as a null background
        // leaves the frame's.
        if (styles.colorLevel != 0) {
            adLabel.setBackgroundColor(styles.colorLevel);
        }
    }

    public void setNativeAd(j4.b_2 nativeAd) {
        this.nativeAd = nativeAd;
        adLabel.setText("Ad");
    }
}
