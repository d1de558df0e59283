package com.elsavia.catalog.ui.views.pageindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.utils.dpToPx
import kotlin.math.abs

/**
 * One dot a page, the current one darker: moved page by page (PageChangeListener) or following the
 * card centred in a horizontal list (attachTo).
 */
class PageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var count = 0
    private var selected = 0
    private val radius = 3.dpToPx(context).toFloat()
    private val gap = 8.dpToPx(context).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setCount(count: Int) {
        this.count = count
        selected = selected.coerceIn(0, maxOf(count - 1, 0))
        requestLayout()
        invalidate()
    }

    fun swipeNext() = select(selected + 1)

    fun swipePrevious() = select(selected - 1)

    private fun select(page: Int) {
        if (count == 0) return
        selected = page.coerceIn(0, count - 1)
        invalidate()
    }

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(list: RecyclerView, dx: Int, dy: Int) {
                val centre = list.width / 2
                (0 until list.childCount).map { list.getChildAt(it) }
                    .minByOrNull { abs((it.left + it.right) / 2 - centre) }
                    ?.let { list.getChildAdapterPosition(it) }
                    ?.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { select(it) }
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (count == 0) 0f else count * 2 * radius + (count - 1) * gap
        setMeasuredDimension(
            resolveSize((width + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((2 * radius + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val startX = paddingLeft + (width - paddingLeft - paddingRight - (count * 2 * radius + (count - 1) * gap).coerceAtLeast(0f)) / 2
        for (i in 0 until count) {
            paint.color = if (i == selected) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(startX + radius + i * (2 * radius + gap), height / 2f, radius, paint)
        }
    }
}
