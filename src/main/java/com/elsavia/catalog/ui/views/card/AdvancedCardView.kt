/*
 * CardView that draws a Watermark, built from the same attributes and default style, after its own
 * onDraw so the watermark is painted over the card.
 */
package com.elsavia.catalog.ui.views.card

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.elsavia.catalog.ui.views.watermark.Watermark

class AdvancedCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 2130968754
) : CardView(context, attrs, defStyleAttr) {

    private val watermark = Watermark(this, attrs, defStyleAttr)

    // ---------------------------------------------------------------------------------------------
    //region Overridden

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        watermark.draw(canvas)
    }

    //endregion
}
