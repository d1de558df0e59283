package com.elsavia.catalog.utils

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Converts a length in dp to whole pixels for the context's display, rounded to the nearest pixel.
 */
fun Number.dpToPx(context: Context): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    toFloat(),
    context.resources.displayMetrics
).roundToInt()

/**
 * The same length in dp as exact (fractional) pixels, for sizes such as a paint's text size.
 */
fun Number.toPixels(context: Context): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    toFloat(),
    context.resources.displayMetrics
)
