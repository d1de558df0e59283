/*
 * Fades a toolbar out as its enclosing AppBarLayout collapses, and returns the toolbar for
 * chaining.
 */
package com.elsavia.catalog.ui.views.bar

import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.Toolbar
import com.elsavia.core.ui.getContainer
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * If no AppBarLayout container is returned, no listener is added and the toolbar is returned
 * unchanged.
 */
fun Toolbar.disappearWhenAppBarScrolls(): Toolbar {
    (this.getContainer(AppBarLayout::class.java) as AppBarLayout?)?.also { appBarLayout ->
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {

            val decelerateInterpolator = DecelerateInterpolator()

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Fraction is 0 when expanded and 1 when fully collapsed. For example, an offset
                // of -100 over a 200 range gives 0.5; the decelerate curve maps it to 0.75, so
                // alpha becomes 0.25.
                val fraction: Float = abs((verticalOffset).toFloat() / appBarLayout.totalScrollRange)
                this@disappearWhenAppBarScrolls.alpha = 1f - (decelerateInterpolator.getInterpolation(fraction))
            }
        })
    }
    return this
}
