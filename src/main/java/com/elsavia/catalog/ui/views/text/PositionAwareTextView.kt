/*
 * Adds the platform state_first and state_last drawable states to a text view when it is the first
 * or last child of its ViewGroup parent, so state-list backgrounds can style edge items.
 */
package com.elsavia.catalog.ui.views.text

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class PositionAwareTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    val STATE_FIRST = intArrayOf(android.R.attr.state_first)
    val STATE_LAST = intArrayOf(android.R.attr.state_last)

    /**
     * Two extra slots are reserved because at most two states are merged; a view that is its
     * parent's only child gets both first and last.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Add the custom "first" and/or "last" view states
        val drawableState = super.onCreateDrawableState(extraSpace + 2)

        // Set the custom view state
        (this.parent as? ViewGroup)?.let { parent ->
            if (parent.getChildAt(0) == this) TextView.mergeDrawableStates(drawableState, STATE_FIRST)
            if ((if (parent.childCount == 0) null else parent.getChildAt(parent.childCount - 1)) == this) TextView.mergeDrawableStates(drawableState, STATE_LAST)
        }

        return drawableState
    }
}
