/*
 * Global-layout listener that sizes the scroll view's bottom padding once real view heights exist.
 * It then reveals the bottom bar and hands later size tracking to BottomBarLayoutListener.
 */
package com.elsavia.catalog.ui.product

import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.elsavia.catalog.ViewIds

// Runs once: unregisters itself on the first layout pass, then tracks the bottom bar's size.
internal class FirstLayoutListener(
    val layoutView: View,
    val activity: ProductDetailsActivity,
    val bottomBar: LinearLayout
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing itself first stops the padding change from triggering this again, which would
        // attach another BottomBarLayoutListener on every layout pass.
        layoutView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val nestedScrollView = activity.findViewById<NestedScrollView>(ViewIds.scroll_view)

        // layoutView.height is only meaningful after layout, which is why this runs from the
        // global layout callback.
        nestedScrollView.setPadding(
            nestedScrollView.paddingLeft,
            nestedScrollView.paddingTop,
            nestedScrollView.paddingRight,
            layoutView.height
        )
        activity.hideBottomBar(false)

        // Attached once here, after the first pass, so later bar size changes keep the padding in
        // step.
        bottomBar.addOnLayoutChangeListener(BottomBarLayoutListener(bottomBar, activity))
    }
}
