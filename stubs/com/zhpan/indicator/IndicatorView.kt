// Stand-in for the indicator view of the zhpanvip viewpager indicator (not served): the dots of
// com.rd.PageIndicatorView's stand-in, with the colours and sizes set here. Only the round style
// and the plain slide are drawn.
package com.zhpan.indicator

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.rd.PageIndicatorView

class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : PageIndicatorView(context, attrs) {
    fun setSliderColor(normalColor: Int, selectedColor: Int) {
        this.normalColor = normalColor
        this.selectedColor = selectedColor
        invalidate()
    }

    fun setSliderWidth(width: Float) {
        dotWidth = width
        requestLayout()
    }

    fun setSliderHeight(height: Float) {
        dotHeight = height
        requestLayout()
    }

    /** The dots slide plainly, whatever the mode. */
    fun setSlideMode(mode: Int) {}

    /** The dots are round, whatever the style. */
    fun setIndicatorStyle(style: Int) {}

    fun setupWithViewPager(pager: ViewPager) = setViewPager(pager)

    fun notifyDataChanged() {
        requestLayout()
        invalidate()
    }
}
