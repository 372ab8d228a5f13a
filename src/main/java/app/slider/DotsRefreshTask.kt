/*
 * Runnable that asks the given indicator to refresh its dots when run.
 */
package app.slider

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator

class DotsRefreshTask(val indicator: BaseDotsIndicator) : Runnable {
    override fun run() {
        indicator.refreshDots()
    }
}
