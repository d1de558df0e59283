/*
 * Reads a watermark drawable from the host view's styled attributes and paints it inside that
 * view. The constructor resolves the drawable's alpha, gravity and paddings once, then registers a
 * layout listener that repositions it after every layout. The host view must call draw with its
 * canvas, and nothing is painted when no drawable was configured.
 */
package com.elsavia.catalog.ui.views.watermark

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import com.elsavia.catalog.StyleableAttrs
import com.elsavia.catalog.utils.toPixels
import com.elsavia.core.utils.wrapWithSubStyleTheme

/**
 * This is class root element provide decoration with watermark.
 */
class Watermark(private val view: View, attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
    private var debug: String? = null

    private val watermark: Drawable?
    private val gravity = Gravity.LEFT or Gravity.TOP

    private val debugPaint: TextPaint by lazy {
        TextPaint()
            .apply {
                color = Color.WHITE
                textSize = 16.toPixels(view.context)
            }
    }

    init {
        var watermark: Drawable? = null
        val a = view.context.obtainStyledAttributes(attrs, StyleableAttrs.advancedCardView, defStyleAttr, 0)
        val watermarkId = a.getResourceId(0, 0)
        if (watermarkId != 0) {
            // 2130970011 is an attribute resource id
            val ctx = view.context.wrapWithSubStyleTheme(attrs, 2130970011)
            val ta = ctx.obtainStyledAttributes(watermarkId, StyleableAttrs.wartermark)
            val drawable = ta.getDrawable(8)
            if (drawable != null) {
                val gravity = ta.getInt(1, Gravity.TOP or Gravity.LEFT)
                val alpha = ta.getFloat(9, 1f)
                // Alpha is a fraction that is scaled to 0..255. For example, 0.5 becomes 127,
                // since toInt truncates 127.5.
                drawable.alpha = (alpha * 255f).toInt()
                val paddingLeft = ta.getDimensionPixelSize(4, 0)
                val paddingTop = ta.getDimensionPixelSize(5, 0)
                val paddingRight = ta.getDimensionPixelSize(6, 0)
                val paddingBottom = ta.getDimensionPixelSize(7, 0)
                // Gives the drawable its intrinsic size at the origin, so it has usable bounds if
                // drawn before the first layout pass.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

                view.addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
                    val width = right - left
                    val height = bottom - top

                    val drawableWidth = drawable.intrinsicWidth
                    val drawableHeight = drawable.intrinsicHeight
                    val isLeft = gravity.hasFlag(Gravity.LEFT)
                    val isTop = gravity.hasFlag(Gravity.TOP)

                    val availableWidth = width - paddingRight
                    val availableHeight = height - paddingBottom

                    // Example for RIGHT|BOTTOM: width 200, paddingRight 10 and a drawable 50 wide
                    // give left 190-50=140 and right 190, flush against the right padding.
                    val boundXLeft = if (isLeft) paddingLeft else availableWidth - drawableWidth
                    val boundYTop = if (isTop) paddingTop else availableHeight - drawableHeight
                    val boundRight = if (gravity.hasFlag(Gravity.RIGHT) && !isLeft) availableWidth else paddingLeft + drawableWidth
                    val boundButtom = if (gravity.hasFlag(Gravity.BOTTOM) && !isTop) availableHeight else paddingTop + drawableHeight

                    drawable.setBounds(boundXLeft, boundYTop, boundRight, boundButtom)
                }

                watermark = drawable
            }

            ta.recycle()
        }
        a.recycle()

        // Stays null when the attribute is absent or yields no drawable, which makes draw a no-op.
        this.watermark = watermark
    }

    /**
     * True only when every bit of flag is present, so a gravity holding RIGHT does not count as
     * LEFT.
     */
    fun Int.hasFlag(flag: Int) = this and flag == flag

    /**
     * Clips to the view's current size, so a drawable placed past the edges is cut off.
     */
    fun draw(canvas: Canvas) {
        watermark?.let {
            canvas.save()
            canvas.clipRect(0, 0, view.width, view.height)
            it.draw(canvas)
            canvas.restore()

            // Each newline-separated line is drawn at x 10, starting a third of the way down and
            // advancing by the text size.
            debug?.let {
                var y = view.height / 3f
                it.split("\n").forEach {
                    canvas.drawText(it, 10f, y, debugPaint)
                    y += debugPaint.textSize
                }
            }
        }
    }
}
