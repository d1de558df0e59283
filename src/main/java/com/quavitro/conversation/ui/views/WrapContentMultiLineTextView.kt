/*
 * Shrinks a multi-line text view to the width of its widest line so the box hugs the text.
 * onMeasure narrows the measured width by the gap between the layout width and the widest line.
 * onDraw then shifts the canvas left by all or half of that gap, chosen from the layout alignment
 * and layout direction, so right-aligned or centered lines land inside the narrower view.
 */
package com.quavitro.conversation.ui.views

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.withTranslation
import kotlin.math.ceil

/**
 * TextView not expanding full size for aligning text to right when text is multi line
 */
internal class WrapContentMultiLineTextView : AppCompatTextView {
    /**
     * Non-null only while the shifted super.onDraw runs; it holds the zero or negative shift,
     * which getCompoundPaddingRight returns in place of the real right padding.
     */
    private var horizontalOffset: Int? = null

    /**
     * Defaults the style attribute to the theme's textViewStyle, as a plain TextView does.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(
        context,
        attrs,
        android.R.attr.textViewStyle
    )

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getCompoundPaddingRight(): Int {
        return horizontalOffset ?: super.getCompoundPaddingRight()
    }

    override fun onDraw(canvas: Canvas) {
        val textLayout = layout
        if (textLayout != null && textLayout.lineCount >= 2) {
            val measuredWidth = textLayout.width
            // Width of the widest line, rounded up
            val lineWidth = ceil(
                (0 until textLayout.lineCount).maxOfOrNull { line ->
                    textLayout.getLineWidth(line)
                } ?: 0f
            ).toInt()

            // When the widest line already fills the layout width there is no gap to shift by.
            if (lineWidth == measuredWidth) {
                super.onDraw(canvas)
            } else {
                // Turns start/end alignment into an absolute side: NORMAL is left in LTR and right
                // otherwise, and OPPOSITE is the reverse; any direction other than LTR counts as
                // right-to-left.
                val alignment = when (layout.alignment) {
                    Layout.Alignment.ALIGN_CENTER -> ExplicitLayoutAlignment.CENTER
                    Layout.Alignment.ALIGN_NORMAL -> if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                        ExplicitLayoutAlignment.LEFT
                    } else {
                        ExplicitLayoutAlignment.RIGHT
                    }
                    Layout.Alignment.ALIGN_OPPOSITE -> if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                        ExplicitLayoutAlignment.RIGHT
                    } else {
                        ExplicitLayoutAlignment.LEFT
                    }
                    Layout.Alignment.ALIGN_LEFT -> ExplicitLayoutAlignment.LEFT
                    Layout.Alignment.ALIGN_RIGHT -> ExplicitLayoutAlignment.RIGHT
                }
                // Example: a layout width of 300 and a widest line of 241 give a gap of 59, so
                // RIGHT shifts by -59 and CENTER by -59 / 2 = -29 after integer truncation.
                val horizontalOffset = when (alignment) {
                    ExplicitLayoutAlignment.LEFT -> {
                        0
                    }
                    ExplicitLayoutAlignment.CENTER -> {
                        -(measuredWidth - lineWidth) / 2
                    }
                    ExplicitLayoutAlignment.RIGHT -> {
                        -(measuredWidth - lineWidth)
                    }
                }
                // Wraps the superclass draw in a function value so it can be called on the
                // translated canvas inside withTranslation.
                val accessibleDraw: (Canvas) -> Unit = { super.onDraw(it) }

                this.horizontalOffset = horizontalOffset
                canvas.withTranslation(x = horizontalOffset.toFloat()) {
                    accessibleDraw(this)
                    // Cleared after drawing so that later measuring and calls see the real right
                    // padding again.
                    this@WrapContentMultiLineTextView.horizontalOffset = null
                }
            }
        } else {
            super.onDraw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val textLayout = layout
        if (textLayout != null && textLayout.lineCount >= 2) {
            // Width of the widest line, rounded up
            val lineWidth = ceil(
                (0 until textLayout.lineCount).maxOfOrNull { line ->
                    textLayout.getLineWidth(line)
                } ?: 0f
            ).toInt()

            // Example: a layout 300 wide whose widest line measures 240.4 rounds up to 241, giving
            // 59, so a measured width of 332 including padding becomes 273. Text with one line, or
            // not yet laid out, keeps the superclass measurement.
            val widthDifference = layout.width - lineWidth
            // Changed dimension for TextView
            setMeasuredDimension(
                measuredWidth - widthDifference,
                measuredHeight
            )
        }
    }

    enum class ExplicitLayoutAlignment {
        LEFT,
        CENTER,
        RIGHT
    }
}
