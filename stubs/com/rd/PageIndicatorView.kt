// Stand-in for the page indicator view of com.romandanylyk:pageindicatorview (not served): one dot
// per page of the ViewPager it is set on, the current page's dot in the selected colour.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * This stub reads none of the piv_ XML attributes that the library's view takes from attrs.
 * Colours and dot sizes keep the fixed defaults below unless a subclass changes them.
 */
open class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var pager: ViewPager? = null
    protected var normalColor = Color.LTGRAY
    protected var selectedColor = Color.DKGRAY
    protected var dotWidth = 8 * resources.displayMetrics.density
    protected var dotHeight = dotWidth

    private val listener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = invalidate()
    }

    fun setViewPager(pager: ViewPager?) {
        this.pager?.removeOnPageChangeListener(listener)
        this.pager = pager
        pager?.addOnPageChangeListener(listener)
        requestLayout()
        invalidate()
    }

    private val count get() = pager?.adapter?.count ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (count * 2 * dotWidth).toInt() + paddingLeft + paddingRight
        val height = dotHeight.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val count = count
        if (count == 0) return
        val left = (width - (count * 2 - 1) * dotWidth) / 2
        val top = (height - dotHeight) / 2
        for (i in 0 until count) {
            paint.color = if (i == pager?.currentItem) selectedColor else normalColor
            val x = left + i * 2 * dotWidth
            canvas.drawRoundRect(x, top, x + dotWidth, top + dotHeight, dotHeight / 2, dotHeight / 2, paint)
        }
    }
}
