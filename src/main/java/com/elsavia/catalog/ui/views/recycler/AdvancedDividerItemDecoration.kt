package com.elsavia.catalog.ui.views.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * The platform's divider between rows, which the list can switch off ([enabled]) while it has too
 * few rows to need one; switching takes effect at the next layout.
 */
class AdvancedDividerItemDecoration(context: Context, orientation: Int) : DividerItemDecoration(context, orientation) {

    var enabled: Boolean = true

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (enabled) super.onDraw(c, parent, state)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (enabled) super.getItemOffsets(outRect, view, parent, state) else outRect.setEmpty()
    }
}
