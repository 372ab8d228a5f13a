// Stands in for the worm dots indicator library's WormDotsIndicator: a row of plain dots and a worm that springs between them.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import app.slider.DotClickListener
import app.slider.WormWidthAdapter

class WormDotsIndicator(context: Context, attrs: AttributeSet?) : BaseDotsIndicator(context, attrs) {

    private val dotsLayout = LinearLayout(context)
    var dotIndicatorView: View? = null
    var dotIndicatorXSpring: SpringAnimation? = null
    var dotIndicatorWidthSpring: SpringAnimation? = null

    init {
        addView(dotsLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val worm = View(context)
        // The worm and dot colours are fixed in this stub, while the library lets the view's
        // attributes set them.
        worm.background = shape(0xFF3F51B5.toInt())
        addView(worm, LayoutParams(dotsSize.toInt(), dotsSize.toInt()))
        dotIndicatorView = worm
        dotIndicatorXSpring = SpringAnimation(worm, DynamicAnimation.TRANSLATION_X).setSpring(spring())
        dotIndicatorWidthSpring = SpringAnimation(worm, WormWidthAdapter(this)).setSpring(spring())
    }

    override fun refreshDots() {
        dotsLayout.removeAllViews()
        dots.clear()
        for (i in 0 until (pager?.count ?: 0)) {
            val dot = ImageView(context)
            dot.setImageDrawable(shape(0xFFBDBDBD.toInt()))
            // Each dot sits in its own parent: the worm lines up with the parent's left edge.
            val parent = FrameLayout(context)
            parent.addView(dot, LayoutParams(dotsSize.toInt(), dotsSize.toInt()))
            dot.setOnClickListener(DotClickListener(this, i))
            val params = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.rightMargin = (dotsSize / 2).toInt()
            dotsLayout.addView(parent, params)
            dots.add(dot)
        }
    }

    private fun shape(color: Int) = GradientDrawable().apply {
        cornerRadius = dotsSize / 2
        setColor(color)
    }

    private fun spring() = SpringForce().setDampingRatio(1f).setStiffness(300f)
}
