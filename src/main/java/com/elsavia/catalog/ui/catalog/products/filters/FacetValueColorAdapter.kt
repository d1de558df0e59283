/*
 * Displays each value of a color facet as a swatch and a label. The swatch is either a solid color
 * or an image loaded from the value's URL. The activated state on both views marks the selected
 * values. A tap toggles the value in the input, redraws all rows and then fires the change
 * callback.
 */
package com.elsavia.catalog.ui.catalog.products.filters

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elsavia.catalog.R
import com.elsavia.catalog.models.catalog.Facet
import com.elsavia.catalog.ui.Images

class FacetValueColorAdapter(
    val onSelectionChangedListener: () -> Unit
) : RecyclerView.Adapter<FacetValueColorAdapter.ViewHolder>() {

    /**
     * This single drawable is shared by every row as both the placeholder and the failure image
     * for URL loads.
     */
    val black = ColorDrawable(Color.BLACK)

    var input: Facet.Input.Colors? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = input?.facet?.values?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val value = input!!.facet!!.values!![position]
        holder.label_view.text = value.label
        if (value.color != null) {
            // The color is converted with toInt and used as the packed ARGB int that ColorDrawable
            // expects. No URL load is started in this case.
            holder.image_view.setImageDrawable(ColorDrawable(value.color!!.toInt()))
        } else {
            Images
                .load(value.url)
                .placeholder(black)
                .fail(black)
                .into(holder.image_view)
        }
        input!!.values!!.contains(value).also { isSelected ->
            holder.image_view.isActivated = isSelected
            holder.label_view.isActivated = isSelected
        }
        holder.itemView.setOnClickListener {
            // The Boolean from toggle is applied to the image at once. The following full refresh
            // rebinds every row, so the label and the other rows also pick up the new selection.
            input!!.toggle(value).also {
                holder.image_view.isActivated = it
            }
            notifyDataSetChanged()
            onSelectionChangedListener()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_facet_value_color, parent, false)
        )

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label_view: TextView = view.findViewById(R.id.label)
        val image_view: ImageView = view.findViewById(R.id.image)
    }
}
