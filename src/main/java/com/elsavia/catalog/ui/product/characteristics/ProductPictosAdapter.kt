/*
 * Horizontal strip of picto images. Each item is an image URL string that the Images helper loads
 * into one cell's ImageView. Items are replaced as a whole through the setter, which redraws every
 * cell, and null gives zero cells.
 */
package com.elsavia.catalog.ui.product.characteristics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ui.Images

internal class ProductPictosAdapter : RecyclerView.Adapter<ProductPictosAdapter.ViewHolder>() {
    var items: List<String>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int =
            items?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.catalog_product_picto_cell, parent, false))

    internal class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val picto_view = view.findViewById<ImageView>(R.id.picto_view)

        fun bind(picto: String) {
            // Recycled cells are bound again with a new picto, so each bind loads into the same
            // ImageView.
            Images.load(picto).into(picto_view)
        }

    }
}
