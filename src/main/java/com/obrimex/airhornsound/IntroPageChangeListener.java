/*
 * Keeps the intro button's label in step with the pager: scroll events are ignored, and only a
 * page selection changes the text.
 */
package com.obrimex.airhornsound;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

public final class IntroPageChangeListener implements ViewPager.OnPageChangeListener {
    public final AppCompatTextView button;

    public IntroPageChangeListener(AppCompatTextView button) {
        this.button = button;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // Shows "Start" once the last page is selected
    @Override
    public final void onPageSelected(int position) {
        // Positions 0 and 1 read "Next"; any other position, which here is page 2 of the
        // three-page intro, reads "Start".
        button.setText(button != null && (position == 0 || position == 1) ? "Next" : "Start");
    }
}
