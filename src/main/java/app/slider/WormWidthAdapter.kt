/*
 * Lets a spring animation read and set the indicator bar's layout width as a float.
 */
package app.slider

import android.view.View
import androidx.dynamicanimation.animation.FloatPropertyCompat
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

class WormWidthAdapter(val indicator: WormDotsIndicator) : FloatPropertyCompat<View>("wormWidth") {

    override fun getValue(target: View): Float = indicator.dotIndicatorView!!.layoutParams.width.toFloat()

    override fun setValue(target: View, value: Float) {
        indicator.dotIndicatorView!!.layoutParams.width = value.toInt()
        // The width was truncated to an int; requestLayout makes the new width take effect.
        indicator.dotIndicatorView!!.requestLayout()
    }
}
