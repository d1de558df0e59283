/*
 * A RecyclerView adapter that shows one image row per Content and turns a row tap into a Uri
 * parsed from its deeplink. The row listener is supplied by the caller. Assigning items refreshes
 * the whole list, and a null list counts as zero rows.
 */
package com.elsavia.catalog.ui.home.mkp

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.models.apnl.Content
import com.elsavia.catalog.ui.Images

class MarketSpaceAdapter(val listener : (Uri) -> Unit ) : RecyclerView.Adapter<MarketSpaceAdapter.HomeServicesViewHolder>() {

    override fun getItemCount(): Int {
        return items?.size ?: 0;
    }

    var items: List<Content>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: HomeServicesViewHolder, position: Int) {
        // getItemCount reports 0 while items is null, so rows are only bound after a list has been
        // assigned.
        holder.bind(items!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeServicesViewHolder {
        return HomeServicesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_marketplace, parent, false))
    }

    inner class HomeServicesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val market_place_image: AppCompatImageView = view.findViewById(ViewIds.market_place_image)
        fun bind(item: Content) {
            // Recycled holders keep their last drawable. Clearing it first leaves rows without an
            // image blank instead of showing an earlier row's picture.
            market_place_image.setImageDrawable(null)
            item?.also {
                if( it?.image?.isNotEmpty() == true ) {
                    Images.load(it?.image).into(market_place_image)
                }
            }
            // Rows whose deeplink is null ignore taps. Otherwise the raw string is handed to
            // Uri.parse as is.
            itemView.setOnClickListener { item.deeplink?.let { listener(Uri.parse(it)) } }
        }
    }
}
