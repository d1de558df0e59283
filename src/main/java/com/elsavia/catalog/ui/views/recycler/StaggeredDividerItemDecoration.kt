package com.elsavia.catalog.ui.views.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Dividers of a grid of any span count: each item gets the drawable along its right and bottom
 * edges, in the room the offsets leave there. Nothing is drawn until a drawable is set.
 */
class StaggeredDividerItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    private var divider: Drawable? = null

    fun setDrawable(drawable: Drawable) {
        divider = drawable
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return outRect.setEmpty()
        outRect.set(0, 0, divider.intrinsicWidth.coerceAtLeast(0), divider.intrinsicHeight.coerceAtLeast(0))
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val width = divider.intrinsicWidth.coerceAtLeast(0)
        val height = divider.intrinsicHeight.coerceAtLeast(0)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val right = child.right + params.rightMargin
            val bottom = child.bottom + params.bottomMargin
            // The bottom line runs under the item and the corner; the right line beside it.
            divider.setBounds(child.left - params.leftMargin, bottom, right + width, bottom + height)
            divider.draw(c)
            divider.setBounds(right, child.top - params.topMargin, right + width, bottom)
            divider.draw(c)
        }
    }
}
