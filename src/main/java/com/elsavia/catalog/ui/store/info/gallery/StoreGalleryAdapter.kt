/*
 * Feeds a RecyclerView with gallery entries, each shown as a caption above a cropped image from
 * one layout. Entries live in a mutable list. add and clear change the list and trigger a full
 * refresh. Every row uses the same view holder, which casts the bound entry back to
 * StoreGalleryItem.
 */
package com.elsavia.catalog.ui.store.info.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.ui.Images

class StoreGalleryAdapter : RecyclerView.Adapter<StoreGalleryAdapter.GenericViewHolder>() {

    var placeholderMode = false

    var items = mutableListOf<StoreGalleryItem>()

    fun add(item: StoreGalleryItem) {
        items.add(item)

        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()

        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    fun setPlaceholderMode() {
        placeholderMode = true
    }

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder {
        val layoutId = R.layout.next_store_info_gallery_item
        val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

        return StoreInfoPresentationViewHolder(itemView)
    }

    abstract inner class GenericViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun <T> bind(item: T)
    }

    // Gallery item.
    inner class StoreInfoPresentationViewHolder(itemView: View) : GenericViewHolder(itemView) {
        /**
         * The cast throws ClassCastException for anything but a StoreGalleryItem; onBindViewHolder
         * only passes entries of items.
         */
        override fun <T> bind(item: T) {
            item as StoreGalleryItem

            itemView.findViewById<TextView>(ViewIds.storePresentationDescription).text = item.description

            // A missing or failing image shows the placeholder drawable, and the picture is scaled
            // to the view and cropped at the center.
            Images.load(item.url)
                .fail(R.drawable.next_ic_store_gallery_item_placeholder)
                .fit()
                .centerCrop()
                .into(itemView.findViewById<ImageView>(ViewIds.storePresentationImage))
        }
    }
}
