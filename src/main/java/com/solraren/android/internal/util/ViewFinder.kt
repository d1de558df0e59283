package com.solraren.android.internal.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import com.solraren.android.core.features.logging.Logger
import java.util.PriorityQueue

internal class ViewFinder {
    private val logger = Logger("ViewUtil")

    /**
     * Returns the visible child of [viewGroup] with the largest area,
     * or null if there is no such child.
     */
    fun findLargestVisibleChild(viewGroup: ViewGroup): View? {
        // The order is reversed so poll returns the largest area; among equal areas, any one of
        // them may be returned.
        val comparator =
            Comparator<Pair<View, Int>> { (_, area1), (_, area2) ->
                // Sort reverse because we want to get the biggest view
                area2.compareTo(area1)
            }

        val queue = PriorityQueue(10, comparator)
        return with(viewGroup) {
            if (childCount == 0) {
                logger.d("View Group without children detected, returning $this")
                return null
            }

            for (i in 0 until childCount) {
                val child = this.getChildAt(i)
                if (child != null && child.visibility == View.VISIBLE) {
                    val area = child.width * child.height
                    queue.add(child to area)
                } else {
                    logger.e("Child was null or invisible, skipping, $child")
                }
            }
            queue.poll()?.first
        }
    }

    object DensityConverter {
        /**
         * Converts a pixel [value] to dp using the density of [context].
         */
        @JvmStatic
        fun toDp(value: Int, context: Context?): Int {
            // Without a context, the default density is used, so the scale is 1 and the value
            // comes back unchanged.
            val densityDpi = context?.resources?.displayMetrics?.densityDpi ?: DisplayMetrics.DENSITY_DEFAULT
            // Adding 0.5 rounds to the nearest dp. For example, 300 px at 320 dpi is 300 / 2 + 0.5
            // = 150.5, which gives 150 dp.
            return (value / (densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT) + 0.5f).toInt()
        }
    }
}
