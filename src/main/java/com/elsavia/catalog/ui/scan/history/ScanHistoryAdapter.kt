/*
 * Binds a nullable list of history entries to rows that show a name and an icon. A tapped row
 * passes its product id to the callback given at construction.
 */
package com.elsavia.catalog.ui.scan.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.ui.Images
import com.elsavia.catalog.ui.views.setOnIntervalClickListener

class ScanHistoryAdapter(val onProductClickListener: (productId: String) -> Unit) :
    RecyclerView.Adapter<ScanHistoryAdapter.ScanHistoryEntryViewHolder>() {
    var items: List<ScanHistoryEntryViewModel>? = null
        set(value) {
            field = value
            // Each assignment redraws every row, because no diff against the old list is computed.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        // Null items count as zero rows, so the list is empty before the first load.
        return items.orEmpty().size
    }

    override fun onBindViewHolder(holder: ScanHistoryEntryViewHolder, position: Int) {
        // The !! holds because, with null items, the count is zero and no position is ever bound.
        holder.bind(items!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScanHistoryEntryViewHolder {
        return ScanHistoryEntryViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.partial_history_entry, parent, false)
        )
    }

    inner class ScanHistoryEntryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The icon view is looked up once per holder, while the name view is looked up again on
         * each bind.
         */
        val picto_view: ImageView = itemView.findViewById(ViewIds.picto_view)
        fun bind(entry: ScanHistoryEntryViewModel) {
            with(itemView) {
                findViewById<TextView>(ViewIds.name_view).text = entry.name
                Images.load(entry.icon).hidesIfFails().into(picto_view)
                // The listener is replaced on every bind, so a recycled row reports the id of the
                // entry it now shows.
                setOnIntervalClickListener {
                    onProductClickListener(entry.productId)
                }
            }
        }
    }
}
