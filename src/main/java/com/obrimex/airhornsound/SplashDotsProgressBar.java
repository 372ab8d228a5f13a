/*
 * Draws a horizontal row of dots, one in white and the rest in a second colour, and moves the
 * white dot back and forth along the row. The constructor starts a Handler loop that advances the
 * active dot every 300 ms and invalidates the view. onDraw paints from the size stored in
 * onMeasure, and detaching from the window removes the pending tick.
 */
package com.obrimex.airhornsound;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class SplashDotsProgressBar extends View {

    public final Handler handler;
    public int dotsCount;
    /**
     * Index of the highlighted dot: -1 before the first tick, which moves it to 0; the step added
     * each tick is held in direction, either 1 or -1.
     */
    public int activeDot;
    public final int dotSpacing;
    public final Paint inactivePaint;
    public final Paint activePaint;
    public int measuredWidth;
    public int measuredHeight;
    public float dotRadius;
    public int direction;

    public SplashDotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dotsCount = 4;
        this.dotSpacing = 7;
        direction = 1;
        dotRadius = 10;
        handler = new Handler();
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(Color.WHITE);
        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(Color.parseColor("#FFF44336"));
        activeDot = -1;
        // Field initialisers run before this constructor body, so the runnable already exists
        // here; removing it first leaves exactly one tick pending.
        handler.removeCallbacks(animationRunnable);
        handler.post(animationRunnable);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The row is centred horizontally. For width 200, 4 dots of radius 10 and spacing 7, the
        // row spans 80 + 21 = 101, so x starts at (200 - 101) / 2 = 49.5.
        // Starting x of the dot row
        float cx = ((measuredWidth - (dotsCount * dotRadius * 2.0f)) - (dotSpacing * (dotsCount - 1))) / 2.0f;
        float cy = (float) (measuredHeight / 2);
        for (int i = 0; i < dotsCount; i++) {
            canvas.drawCircle(cx, cy, dotRadius, i == activeDot ? activePaint : inactivePaint);
            cx += (2.0f * dotRadius) + dotSpacing;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Height fits one dot plus vertical padding, which is 20 px of dot for radius 10; width
        // takes the spec size whatever its mode.
        measuredHeight = getPaddingTop() + getPaddingBottom() + ((int) dotRadius * 2);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    // A detached bar (the splash has closed) stops ticking, so it no longer holds the page.
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(animationRunnable);
    }

    public void setDotsCount(int count) {
        // No redraw is requested here. The new count shows on the next tick, at most 300 ms later,
        // and that tick pulls an out-of-range active dot back into the row.
        dotsCount = count;
    }

    // Moves the highlighted dot back and forth every 300 ms
    public final Runnable animationRunnable = new Runnable() {
        @Override
        public final void run() {
            int next = activeDot + direction;
            activeDot = next;
            // For 4 dots the highlight runs 0, 1, 2, 3, 2, 1, 0, 1 and so on, turning at each end
            // without repeating the end dot.
            if (next < 0) {
                activeDot = 1;
                direction = 1;
            } else if (next > dotsCount - 1) {
                // With fewer than two dots there is no second-to-last dot, so the highlight stays
                // on dot 0.
                int last = dotsCount - 2;
                if (last >= 0) {
                    activeDot = last;
                    direction = -1;
                } else {
                    activeDot = 0;
                    direction = 1;
                }
            }
            invalidate();
            handler.postDelayed(animationRunnable, 300);
        }
    };
}
