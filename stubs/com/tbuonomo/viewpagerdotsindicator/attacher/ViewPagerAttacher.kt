// Stands in for the worm dots indicator library's ViewPagerAttacher: ties the indicator to a ViewPager.
package com.tbuonomo.viewpagerdotsindicator.attacher

import android.database.DataSetObserver
import androidx.viewpager.widget.ViewPager
import app.slider.DotsRefreshRunnable
import app.slider.DotsRefreshTask
import app.slider.WormPageChangeListener
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

class ViewPagerAttacher {

    fun setup(indicator: WormDotsIndicator, attachable: ViewPager) {
        indicator.pager = object : BaseDotsIndicator.Pager {
            override val count: Int
                get() = attachable.adapter?.count ?: 0

            override fun setCurrentItem(item: Int) {
                attachable.setCurrentItem(item, true)
            }
        }
        val tracker = WormPageChangeListener(indicator)
        attachable.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                tracker.moveTo(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                tracker.moveTo(position, 0f)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        attachable.adapter?.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                indicator.post(DotsRefreshTask(indicator))
            }
        })
        indicator.post(DotsRefreshRunnable(indicator))
    }
}
