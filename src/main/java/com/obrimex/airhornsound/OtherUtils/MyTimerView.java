/*
 * Text view that counts up from a base set with setBase, on the SystemClock.elapsedRealtime scale,
 * by reposting one Runnable to itself while running.
 */
package com.obrimex.airhornsound.OtherUtils;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows the time since its base as "mm:ss:d" (minutes, seconds, tenths), refreshed every 100 ms
 * while running. stopTimer freezes the text at the time of the stop.
 */
public class MyTimerView extends AppCompatTextView {

    private long base;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public final void run() {
            long elapsed = SystemClock.elapsedRealtime() - base;
            // At 83,450 ms elapsed the text is "01:23:4"; minutes do not wrap, so an hour shows as
            // "60:00:0".
            setText(String.format(Locale.US, "%02d:%02d:%d", elapsed / 60000, elapsed / 1000 % 60, elapsed / 100 % 10));
            if (running) {
                postDelayed(this, 100);
            }
        }
    };

    public MyTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("00:00:0");
    }

    public void setBase(long base) {
        this.base = base;
    }

    public void startTimer() {
        running = true;
        // Removing a pending tick first keeps a second start from running two repost loops.
        removeCallbacks(tick);
        tick.run();
    }

    // A stop without a running timer leaves the text as it is.
    public void stopTimer() {
        if (running) {
            running = false;
            removeCallbacks(tick);
            // With running now false, this last tick writes the final time and does not repost.
            tick.run();
        }
    }
}
