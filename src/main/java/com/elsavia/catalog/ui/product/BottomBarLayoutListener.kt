/*
 * Layout-change listener attached to the bottom bar that resizes the scroll view's bottom padding
 * to follow the bar.
 */
package com.elsavia.catalog.ui.product

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.elsavia.catalog.ViewIds

// Keeps the scroll view's bottom padding equal to the bottom bar's current height.
internal class BottomBarLayoutListener(val bottomBar: LinearLayout, val activity: ProductDetailsActivity) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The scroll view is looked up by id again on every layout change rather than being held.
        val nestedScrollView = activity.findViewById<NestedScrollView>(ViewIds.scroll_view)
        // bottom - top is the bar's new height, so top 1800 and bottom 1920 give 120 px of padding
        // and the last content can scroll above the bar; left, top and right padding are kept.
        nestedScrollView.setPadding(
            nestedScrollView.paddingLeft,
            nestedScrollView.paddingTop,
            nestedScrollView.paddingRight,
            bottom - top
        )
    }
}
