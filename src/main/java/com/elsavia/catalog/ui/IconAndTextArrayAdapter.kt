/*
 * Fills an ArrayAdapter's row and drop-down views from (icon resource, label) pairs. getView and
 * getDropDownView let the superclass inflate or reuse the view, then call bind, which finds the
 * TextView by id and puts the pair at that position on it as text and a left drawable.
 */
package com.elsavia.catalog.ui

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.setLeftDrawable

class IconAndTextArrayAdapter(
	context: Context,
	@LayoutRes resource: Int,
	@IdRes private val textViewResourceId: Int,
	private val objects: List<Pair<Int?, String>>
) : ArrayAdapter<Pair<Int?, String>>(context, resource, textViewResourceId, objects) {

	fun bind(view: View, position: Int) {
		val textView = view.findViewById<TextView>(textViewResourceId)

		// A view with no TextView under this id is returned unchanged.
		if (textView == null) return

		val v = objects[position]

		textView.text = v.second

		// An icon id that is null, zero or negative passes null instead of a drawable, so a reused
		// view does not keep the previous row's icon from this call.
		textView.setLeftDrawable(v.first?.takeIf { it > 0 }?.let { iconResId ->
			AppCompatResources.getDrawable(textView.context, iconResId)?.apply {
				// Bounds are set to the drawable's intrinsic size, for example 24 by 24 pixels for
				// a 24 by 24 icon.
				setBounds(Rect(0, 0, intrinsicWidth, intrinsicHeight))

			}
		})
	}

	override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
		return super.getDropDownView(position, convertView, parent).also {
			bind(it, position)
		}
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		return super.getView(position, convertView, parent).also {
			bind(it, position)
		}
	}
}
