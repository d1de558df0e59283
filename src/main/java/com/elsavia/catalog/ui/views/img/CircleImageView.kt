/*
 * Draws the image clipped to a circle centred in the view, with a radius of half the shorter side.
 * onLayout builds the clip path and onDraw uses it, so drawing needs a layout that changed bounds
 * first.
 */
package com.elsavia.catalog.ui.views.img

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.min

class CircleImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
	private lateinit var path: Path

	override fun onDraw(canvas: Canvas) {
		canvas.save()
		try {
			canvas.clipPath(path)
			super.onDraw(canvas)
		} finally {
			canvas.restore()
		}
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		super.onLayout(changed, left, top, right, bottom)

		if (changed) path = Path().also {
			val w = right - left
			val h = bottom - top
			// A 200×100 view gives radius 50 centred at (100, 50).
			val r = min(w, h) / 2f
			it.addCircle(w / 2f, h / 2f, r, Path.Direction.CW)
		}
	}
}
