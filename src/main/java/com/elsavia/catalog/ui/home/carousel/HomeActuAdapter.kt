/*
 * Shows news carousel cells, starting with placeholder cells and then swapping in real data.
 * setPlaceholderMode fills in two empty items and must run before setData, because setData only
 * acts while placeholder mode is on. While that mode is on, a bind skips the image load. Every
 * cell, placeholders included, reports taps to listener with its position.
 */
package com.elsavia.catalog.ui.home.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.elsavia.catalog.R
import com.elsavia.catalog.ui.Images

class HomeActuAdapter(val listener: (Int, CarouselItem) -> Unit) : androidx.recyclerview.widget.RecyclerView.Adapter<HomeActuAdapter.GenericViewHolder>() {
    inner abstract class GenericViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        abstract fun <T> bind(data: T)
    }

    private var placeholderMode = false
    var items = listOf<CarouselItem>()

    override fun getItemCount() = items.size

    /**
     * After real data has been set, further calls are ignored until setPlaceholderMode runs again.
     */
    fun setData(items: List<CarouselItem>) {
        if (placeholderMode) {
            placeholderMode = false
            this.items = items
            notifyDataSetChanged()
        }
    }

    fun setPlaceholderMode() {
        placeholderMode = true
        items = listOf(
            CarouselItem(),
            CarouselItem()
        )
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        items[position].let { item ->
            holder.bind(item)
            // The position is captured when the cell is bound, so the listener receives the index
            // the cell had at its last bind.
            holder.itemView.setOnClickListener { listener(position, item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_home_actu, parent, false)
        return HomeActuViewHolder(view)
    }

    inner class HomeActuViewHolder(itemView: View) : GenericViewHolder(itemView) {
        override fun <T> bind(data: T) {
            with(data as CarouselItem) {
                if (!placeholderMode) {
                    Images.load(this.image).into(itemView.findViewById<ImageView>(R.id.home_now_image))
                }
            }
        }
    }
}
