/*
 * Draws a horizontal row of dots whose size follows count, with the dot at selected filled darker.
 * A drawable set for an index is drawn in place of that dot. setCount and select keep selected
 * inside 0 until count, and select ignores moves out of range. Both attachTo overloads read the
 * adapter's size once. After that they update selected from page changes or from the item showing
 * when a scroll stops.
 */
package com.elsavia.catalog.ui.views.pageindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import kotlin.math.roundToInt

/**
 * A row of dots, one a page, the selected page's dot filled; a page may show a drawable instead of
 * its dot (setDrawable). Follows a ViewPager through PageChangeListener, or a RecyclerView's scroll.
 */
class PageIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * These sizes are in pixels, converted from dp: at density 2.0 a dot is 16 px and a gap is 12
     * px.
     */
    private val dotSize = 8 * resources.displayMetrics.density
    private val dotSpacing = 6 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val drawables = mutableMapOf<Int, Drawable>()

    private var count = 0
    private var selected = 0

    fun setCount(count: Int) {
        this.count = count
        // Clamp example: with selected 5, setCount(3) gives 2. With count 0 the upper bound is
        // raised to 0, so selected becomes 0.
        selected = selected.coerceIn(0, (count - 1).coerceAtLeast(0))
        // The width depends on count, so the view needs a new layout as well as a redraw.
        requestLayout()
        invalidate()
    }

    fun setDrawable(@DrawableRes resId: Int, index: Int) {
        ContextCompat.getDrawable(context, resId)?.let { drawables[index] = it }
        invalidate()
    }

    fun swipeNext() = select(selected + 1)

    fun swipePrevious() = select(selected - 1)

    private fun select(page: Int) {
        if (page in 0 until count) {
            selected = page
            invalidate()
        }
    }

    fun attachTo(pager: ViewPager) {
        setCount(pager.adapter?.count ?: 0)
        // This is assigned directly, so it skips select's range check.
        selected = pager.currentItem
        pager.addOnPageChangeListener(PageChangeListener(this))
    }

    fun attachTo(recyclerView: RecyclerView) {
        setCount(recyclerView.adapter?.itemCount ?: 0)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                // A LinearLayoutManager gives its first fully visible position. Any other layout
                // manager falls back to the first child's adapter position. With no child at all,
                // nothing changes.
                val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
                    ?: recyclerView.getChildAt(0)?.let(recyclerView::getChildAdapterPosition)
                    ?: return
                // Both lookups can give -1, when no item is fully visible or a child has no
                // adapter position, and that value is skipped here.
                if (first >= 0) select(first)
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example at density 2.0 with 3 pages: 3·16 + 2·12 = 72 px, plus the horizontal padding.
        // With 0 pages the gap term is 0.
        val width = count * dotSize + (count - 1).coerceAtLeast(0) * dotSpacing + paddingLeft + paddingRight
        val height = dotSize + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(width.roundToInt(), widthMeasureSpec),
            resolveSize(height.roundToInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val radius = dotSize / 2
        val cy = paddingTop + radius
        for (page in 0 until count) {
            // At density 2.0, page 2 starts 2·(16+12) = 56 px after paddingLeft.
            val left = paddingLeft + page * (dotSize + dotSpacing)
            val drawable = drawables[page]
            if (drawable != null) {
                drawable.setBounds(left.toInt(), paddingTop, (left + dotSize).toInt(), (paddingTop + dotSize).toInt())
                drawable.alpha = if (page == selected) 255 else 110
                drawable.draw(canvas)
            } else {
                paint.color = if (page == selected) Color.DKGRAY else Color.LTGRAY
                canvas.drawCircle(left + radius, cy, radius, paint)
            }
        }
    }
}
