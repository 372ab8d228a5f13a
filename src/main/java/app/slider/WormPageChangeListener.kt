/*
 * Moves the worm indicator's bar between dots as pages scroll, by setting spring targets for the
 * bar's left edge and width from the positions of the dots' parent views.
 */
package app.slider

import android.view.ViewGroup
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

/**
 * Drives the worm indicator from page scrolls. The count is the number of entries in indicator.dots.
 */
class WormPageChangeListener(val indicator: WormDotsIndicator) : IndexTracker() {

    override fun getCount(): Int = indicator.dots.size

    override fun onInterpolate(positionOffset: Float, selectingPosition: Int, nextPosition: Int) {
        var leftDotPosition: Float
        var dotWidth: Float

        val selectingDot = indicator.dots[selectingPosition].parent as ViewGroup
        // A nextPosition of -1 falls back to the selecting dot, so the bar stays on one dot.
        val nextDot = indicator.dots[nextPosition.takeIf { it != -1 } ?: selectingPosition].parent as ViewGroup

        val selectingPosLeft = selectingDot.left.toFloat()
        val nextPosLeft = nextDot.left.toFloat()

        // The first tenth of the offset keeps the bar on the current dot at normal width, the
        // middle stretches it from the current dot across the next one, and past 0.9 it sits on
        // the next dot at normal width.
        if (positionOffset in 0f..0.1f) {
            leftDotPosition = selectingPosLeft
            dotWidth = indicator.dotsSize
        } else if (positionOffset in 0.1f..0.9f) {
            // Example: dots at left 0 and 40 with dotsSize 20 give a width of 60, spanning from
            // the first dot to the end of the second.
            val diff = (nextPosLeft - selectingPosLeft)
            dotWidth = indicator.dotsSize + diff
            leftDotPosition = selectingPosLeft
        } else {
            leftDotPosition = nextPosLeft
            dotWidth = indicator.dotsSize
        }

        // Either spring may be null, and then that value is not animated.
        indicator.dotIndicatorXSpring?.animateToFinalPosition(leftDotPosition)
        indicator.dotIndicatorWidthSpring?.animateToFinalPosition(dotWidth)
    }

    override fun onItemChanged() {
    }
}
