/*
 * Shows service carousel cells with the same flow, first placeholders and then real data. Only
 * cells bound outside placeholder mode load an image and get a tap listener, which passes the item
 * and its index in items.
 */
package com.elsavia.catalog.ui.home.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.elsavia.catalog.R
import com.elsavia.catalog.ui.Images

class HomeServicesAdapter(val listener: (CarouselItem, Int) -> Unit) :
    androidx.recyclerview.widget.RecyclerView.Adapter<HomeServicesAdapter.GenericViewHolder>() {
    inner abstract class GenericViewHolder(itemView: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        abstract fun <T> bind(data: T)
    }

    private var placeholderMode = false
    var items = listOf<CarouselItem>()

    override fun getItemCount() = items.size

    /**
     * Ignored unless placeholder mode is on. In that mode it swaps in the new list, leaves
     * placeholder mode and refreshes the rows.
     */
    fun setData(items: List<CarouselItem>) {
        if (placeholderMode) {
            this.items = items
            placeholderMode = false
            notifyDataSetChanged()
        }
    }

    /**
     * No notifyDataSetChanged call is made here, so the two placeholder rows appear only when the
     * adapter is next refreshed.
     */
    fun setPlaceholderMode() {
        placeholderMode = true
        items = listOf(
            CarouselItem(),
            CarouselItem()
        )
    }

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenericViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_home_services, parent, false)
        return HomeServicesViewHolder(view)
    }

    inner class HomeServicesViewHolder(itemView: View) : GenericViewHolder(itemView) {
        override fun <T> bind(data: T) {
            with(data as CarouselItem) {
                if (!placeholderMode) {
                    Images.load(this.image).into(itemView.findViewById<ImageView>(R.id.home_service_image))
                    itemView.setOnClickListener {
                        // indexOf uses data-class equality, so two equal items both report the
                        // position of the first one.
                        listener(this, items.indexOf(this))
                    }
                }
            }
        }
    }
}
