package com.elsavia.catalog.ui.views.bar

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Does nothing unless the bar uses a DisableableAppBarLayoutBehavior inside a CoordinatorLayout.
 */
fun AppBarLayout.enableCollapsing(enabled: Boolean = true) {
    val params = layoutParams as? CoordinatorLayout.LayoutParams
    val behavior = params?.behavior as? DisableableAppBarLayoutBehavior
    behavior?.setEnabled(enabled)
}
