package com.elsavia.core.utils

import android.content.res.Resources

/**
 * Unit conversions on the screen's display metrics, for code that has no Context at hand.
 */
object DensityUtils {

    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}
