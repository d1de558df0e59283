/*
 * Lists the label and value rows of one characteristics group. Each value is shown as HTML, and
 * link strings from it go to the listener given at construction. The owner assigns items, which
 * redraws the whole list. A null list shows no rows.
 */
package com.elsavia.catalog.ui.product.characteristics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.setTextViewHTML
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.data.models.catalog.CharacteristicDetail

internal class ProductCharactericsGroupsAdapter(
        val onLinkClickListener: (String) -> Unit
) : RecyclerView.Adapter<ProductCharactericsGroupsAdapter.ViewHolder>() {
    var items: List<CharacteristicDetail>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int =
            items?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The non-null assertion holds because getItemCount returns 0 while items is null, so no
        // position is bound then.
        holder.bind(items!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.catalog_characteristics_item, parent, false))

    internal inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title_view = view.findViewById<TextView>(R.id.title_view)
        val value_view = view.findViewById<TextView>(R.id.value_view)

        fun bind(characteristic: CharacteristicDetail) {
            title_view.text = characteristic.label
            // The lambda passes each link string the HTML helper reports straight to the shared
            // onLinkClickListener.
            value_view.setTextViewHTML(characteristic.displayValue) {
                onLinkClickListener(it)
            }
        }
    }
}
