/*
 * Shows store services as a list of clickable icons and calls the constructor's listener with the
 * tapped item. Callers change the list through add and clear, and each call refreshes every row.
 * onCreateViewHolder inflates one row per holder, and onBindViewHolder hands the item at that
 * position to the holder, which loads the icon from a drawable resource or from a URL.
 */
package com.elsavia.catalog.ui.store.info.service

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.elsavia.catalog.R
import com.elsavia.catalog.ui.Images

class StoreInfoServicesAdapter(
    val listener: (StoreInfoServiceViewObject) -> Unit
) : RecyclerView.Adapter<StoreInfoServicesAdapter.GenericViewHolder>() {

    /**
     * getItemCount and onBindViewHolder read this list, so editing it directly, without add or
     * clear, leaves the shown rows stale until a notify call.
     */
    var items = mutableListOf<StoreInfoServiceViewObject>()
    var placeholderMode = false

    fun add(storeInfoViewObject: StoreInfoServiceViewObject) {
        items.add(storeInfoViewObject)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_info_service, parent, false)
        return StoreInfoServicesViewHolder(view)
    }

    fun setPlaceholderMode() {
        placeholderMode = true
    }

    inner class StoreInfoServicesViewHolder(itemView: View) : GenericViewHolder(itemView) {

        override fun <T> bind(t: T) {
            // bind is generic, so an item of any other type fails here with ClassCastException.
            val storeInfoViewObject = t as StoreInfoServiceViewObject
            // A zero icon id means the icon comes from its URL
            if (storeInfoViewObject.iconId == 0) {
                Images
                    .load(storeInfoViewObject.iconUrl)
                    .fit()
                    .into(itemView.findViewById<ImageView>(R.id.st_in_service_image))
            } else {
                Images
                    .load(storeInfoViewObject.iconId)
                    .fit()
                    .into(itemView.findViewById<ImageView>(R.id.st_in_service_image))
            }
            // Setting the listener on every bind replaces any listener a recycled view kept, so a
            // tap reports the row's current item.
            itemView.setOnClickListener { listener(storeInfoViewObject) }
        }
    }

    abstract inner class GenericViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun <T> bind(t: T)
    }

}
