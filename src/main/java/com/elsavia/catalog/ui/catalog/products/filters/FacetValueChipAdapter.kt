/*
 * Displays a list of facet values as chips whose selected state comes from an optional predicate.
 * Taps go to an optional listener. The constructor flag picks the deletable or plain chip layout
 * for all rows.
 */
package com.elsavia.catalog.ui.catalog.products.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elsavia.catalog.R
import com.elsavia.catalog.models.catalog.Facet
import com.elsavia.catalog.ui.views.setOnIntervalClickListener

class FacetValueChipAdapter(
    val deletable: Boolean = false,
    val onClickListener: ((Facet.MultiValueFacetValue) -> Unit)? = null
) : RecyclerView.Adapter<FacetValueChipAdapter.ViewHolder>() {

    var items: List<Facet.MultiValueFacetValue>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Nothing is redrawn when this changes; it only takes effect on the next bind. While it is
     * null, no chip is shown as selected.
     */
    var selector: ((Facet.MultiValueFacetValue) -> Boolean)? = null

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val value = items!![position]
        holder.label.text = value.label
        holder.itemView.isSelected = selector?.invoke(value) ?: false
        // Each bind attaches a click handler for this value. Without a listener, any handler left
        // on a recycled view is cleared.
        onClickListener?.let { listener ->
            holder.itemView.setOnIntervalClickListener { listener(value) }
        } ?: holder.itemView.setOnClickListener(null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                if (deletable) R.layout.view_facet_value_chip_deletable else R.layout.view_facet_value_chip,
                parent,
                false
            )
        )

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.label)
    }
}
