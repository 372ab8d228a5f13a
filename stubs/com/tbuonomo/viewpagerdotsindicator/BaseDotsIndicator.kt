// Stands in for the worm dots indicator library's BaseDotsIndicator: the dots, the attached pager and the refresh.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

abstract class BaseDotsIndicator(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** What the indicator needs of the pager it is attached to. */
    interface Pager {
        val count: Int

        /** Selects the page at [item]. */
        fun setCurrentItem(item: Int)
    }

    var dotsClickable: Boolean = true
    var pager: Pager? = null
    val dots = ArrayList<ImageView>()
    val dotsSize: Float = 16 * context.resources.displayMetrics.density

    /** Rebuilds the dots: one per page of the pager. */
    abstract fun refreshDots()
}
