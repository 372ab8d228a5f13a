/*
 * Moves the indicator's pager to this dot's page on click, if dots are clickable.
 */
package app.slider

import android.view.View
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

class DotClickListener(val indicator: WormDotsIndicator, val position:Int):View.OnClickListener{
    override fun onClick(v: View?) {
        if (indicator.dotsClickable == true) {
            // With no pager the size is zero, so the click is ignored.
            val size = indicator.pager?.count ?: 0
            if (position < size) {
                indicator.pager!!.setCurrentItem(position)
            }
        }
    }
}
