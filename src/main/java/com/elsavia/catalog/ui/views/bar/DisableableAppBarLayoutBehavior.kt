/*
 * An AppBarLayout behaviour that can refuse nested scrolls and touch drags, plus an extension that
 * toggles it on an app bar. When disabled, both hooks return false before reaching the base class,
 * so scrolling content and drags leave the bar where it is.
 */
package com.elsavia.catalog.ui.views.bar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Does nothing unless the bar's layout params are CoordinatorLayout params holding this behaviour;
 * a failed cast gives null and skips the call.
 */
fun AppBarLayout.enableCollapsing(enabled: Boolean = true) {
    val params = layoutParams as? CoordinatorLayout.LayoutParams
    val behavior = params?.behavior as? DisableableAppBarLayoutBehavior
    behavior?.setEnabled(enabled)
}

/**
 * AppBarLayout behaviour whose collapsing by scroll or drag can be switched off.
 */
class DisableableAppBarLayoutBehavior @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) : AppBarLayout.Behavior(context, attrs) {

    /**
     * Starts true, so the behaviour acts like the base one until switched off.
     */
    private var enabled = true

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Refusing the start means this behaviour is not sent the rest of that nested scroll, so the
     * bar neither collapses nor expands during it.
     */
    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean = enabled && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean =
        enabled && super.onInterceptTouchEvent(parent, child, ev)
}
