/*
 * An AppBarLayout that paints a Watermark after its own drawing. The Watermark is set up from the
 * same attributes and default style as the layout.
 */
package com.elsavia.catalog.ui.views.bar

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.elsavia.catalog.ui.views.watermark.Watermark
import com.google.android.material.R

class AdvancedAppBarLayout @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = R.attr.appBarLayoutStyle) : com.google.android.material.appbar.AppBarLayout(context, attrs, defStyleAttr) {

    /**
     * Built during construction so it can read the XML attributes given to the view.
     */
    private val watermark: Watermark = Watermark(this, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        this.watermark.draw(canvas)
    }

}
