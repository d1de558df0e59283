package com.elsavia.catalog.ui.store.info.openings

import android.view.View
import android.widget.TextView

import com.elsavia.catalog.R

/**
 * Holds field bound to a special opening.
 *
 * @property itemView default view from the view holder.
 */
class SpecialOpeningViewHolder(val itemView: View) {
    /**
     * Lookups run once here; createViews reuses each holder to show a different opening on later
     * calls.
     */
    val year = itemView.findViewById<TextView>(R.id.text_store_info_opening_year)
    val day = itemView.findViewById<TextView>(R.id.text_store_info_opening_day)
    val date = itemView.findViewById<TextView>(R.id.text_store_info_opening_date)
    val periods = itemView.findViewById<TextView>(R.id.text_store_info_opening_periods)
}
