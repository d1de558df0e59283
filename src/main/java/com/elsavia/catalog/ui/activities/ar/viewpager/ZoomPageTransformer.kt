/*
 * Scales, shifts and fades ViewPager pages by their distance from an offset, so a page at that
 * offset is full size and opaque while farther pages shrink to MIN_SCALE and fade to MIN_ALPHA.
 */
package com.elsavia.catalog.ui.activities.ar.viewpager

import android.view.View
import androidx.viewpager.widget.ViewPager
import timber.log.Timber
import kotlin.math.abs
import kotlin.math.max

class ZoomPageTransformer(val paddingLeft: Float) : ViewPager.PageTransformer {
    private var offset = -1f

    override fun transformPage(page: View, position: Float) {
        if (offset == -1f) {
            // Computed once from the first measured page: width 1000 gives 0.4.
            offset = 400f / page.measuredWidth
        }
        val pageWidth = page.width
        val pageHeight = page.height
        Timber.e("$position")
        // Position 1.4 with offset 0.4 gives 0, clamped to 0.85.
        val scaleFactor = max(MIN_SCALE, 1 - abs(position - offset))
        val vertMargin = pageHeight * (1 - scaleFactor) / 2
        val horzMargin = pageWidth * (1 - scaleFactor) / 2
        page.translationX = if (position - offset < 0) {
            (horzMargin - vertMargin / 2)
        } else {
            (horzMargin + vertMargin / 2)
        }
        page.scaleX = scaleFactor
        page.scaleY = scaleFactor
        // Maps scale 0.85 to 1 linearly onto alpha 0.5 to 1.
        page.alpha = (MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA))
    }

}
