/*
 * Builds the clip path for a layout whose base class clips content to a Path: rounded top corners,
 * square bottom edge, spanning the full width and height.
 */
package com.elsavia.catalog.ui.views.bottom

import android.content.Context
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import com.elsavia.catalog.ui.views.AbstractPathClipLayout

private const val CORNER_RADIUS = 25f

/**
 * BottomSheetClipLayout
 *
 * Layout qui clip son contenu avec les coins supérieurs arrondis.
 */
class BottomSheetClipLayout : AbstractPathClipLayout {

    override fun constructClip(oldWidth: Int, oldHeight: Int, width: Int, height: Int): Path {
        val path = Path()
        val w = width.toFloat()
        val h = height.toFloat()
        // The corner size is 25dp converted to pixels with the current display density, so at
        // density 2 it is 50px.
        val radius =  TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            CORNER_RADIUS,
            context.resources.displayMetrics
        )

        // Rounded top corners, square bottom corners
        path.run {
            moveTo(0f, radius)
            // The bounding oval is only radius wide, so the curve has half that radius: with
            // radius 50 the arc runs from (0,25) to (25,0), and arcTo adds a straight join from
            // (0,50).
            arcTo(0f, 0f, radius, radius, 180f, 90f, false)
            lineTo(w - radius, 0f)
            arcTo(w - radius, 0f, w , radius, 270f, 90f, false)
            lineTo(w, h )
            lineTo(0f, h )
            close()
        }

        return path
    }

    // ---------------------------------------------------------------------------------------------
    // Constructors

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    )
}
