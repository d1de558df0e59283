package com.elsavia.catalog.ui.views.recycler

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Space of the given dimension between the items of a vertical list: below every item but the last.
 */
class VerticalSpaceItemDecoration(context: Context, @DimenRes spaceRes: Int) : RecyclerView.ItemDecoration() {

    private val space = context.resources.getDimensionPixelSize(spaceRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = state.itemCount - 1
        outRect.set(0, 0, 0, if (position != RecyclerView.NO_POSITION && position < last) space else 0)
    }
}
