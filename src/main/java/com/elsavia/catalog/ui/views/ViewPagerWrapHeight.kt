/*
 * A ViewPager that sizes its height to its tallest page and whose swiping can be switched off.
 * onMeasure first lets the pager measure normally so pages are attached. It then measures each
 * child with the pager's width scaled by the page width and an unbounded height. Finally it
 * measures again with an exact height equal to the tallest child. All pages are kept offscreen so
 * every page is a child and counts toward that height.
 */
package com.elsavia.catalog.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.elsavia.catalog.utils.dpToPx

class ViewPagerWrapHeight(context: Context, attrs: AttributeSet?) : androidx.viewpager.widget.ViewPager(context, attrs) {

    private var myHeightMeasureSpec: Int = 0

    /**
     * When false, both touch hooks return false without calling the base class, so drags are
     * neither intercepted nor turned into page scrolls.
     */
    var pagingEnabled: Boolean = true

    init {
        // Keep every page in memory
        super.setOffscreenPageLimit(Integer.MAX_VALUE)
        if (isInEditMode) {
            setBackgroundColor(Color.GREEN)
        }
        pagingEnabled = true
    }

    // The offscreen page limit is fixed in init
    override fun setOffscreenPageLimit(limit: Int) {
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return pagingEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return pagingEnabled && super.onTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var height = 0
        // In the layout editor with no pages, a 100dp placeholder height stands in for measuring.
        if (isInEditMode && childCount == 0) {
            height = 100f.dpToPx(context)
        }
        else
            try {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                var pagerCount = 1
                val adapter = adapter
                if (adapter != null) {
                    pagerCount = adapter.count
                }

                // The width of page 0 scales every child: a 1080px width spec times 0.5 gives each
                // page a 540px width.
                val width = adapter?.getPageWidth(0) ?: 1f
                for (index in 0..childCount - 1) {
                    val child = getChildAt(index)
                    child.measure(
                            View.MeasureSpec.makeMeasureSpec((MeasureSpec.getSize(widthMeasureSpec)
                                    * width).toInt(), View.MeasureSpec.getMode(widthMeasureSpec)),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                    val h = child.getMeasuredHeight()
                    if (h > height)
                        height = h
                }
            } catch (ex: Exception) {
                // Any failure while measuring gives the pager zero height instead of passing the
                // exception on.
                height = 0
            }


        myHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        // This second super call lays the pages out again within the exact tallest height.
        super.onMeasure(widthMeasureSpec, myHeightMeasureSpec)
    }
}
