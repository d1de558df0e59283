package com.elsavia.catalog.helpers

import android.graphics.Color
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Grey blocks in place of the texts of a list row while its data loads (placeholder mode), cleared
 * again when the row shows data.
 */
object PlaceholderHelper {

    val applier = Applier(Color.LTGRAY)

    fun applyPlaceholder(view: TextView, placeholder: Boolean) = applier.applyPlaceholder(view, placeholder)

    class Applier(@ColorInt private val color: Int) {

        fun applyPlaceholder(view: TextView, placeholder: Boolean) {
            if (placeholder) view.setBackgroundColor(color) else view.background = null
        }

        fun setPlaceholder(view: TextView, placeholder: Boolean) = applyPlaceholder(view, placeholder)
    }
}
