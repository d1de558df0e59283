/*
 * Fills a plain view group with one row per special opening, without recycling. Each call to
 * createViews adds rows until there is one for every opening. Rows beyond the list are hidden and
 * the others are shown and bound. The holders list must stay index-aligned with the container's
 * children, which clear resets together.
 */
package com.elsavia.catalog.ui.store.info.openings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elsavia.catalog.R
import com.elsavia.data.models.rest.store.socle.SpecialOpeningHoursByDate
import com.elsavia.data.models.store.socle.toLabel
import com.elsavia.data.models.store.socle.toStoreDayLabel

/**
 * An adapter to generate special openings hours on a sequential layout.
 *
 * @property [container] The view group to hold all views.
 */
class SpecialOpeningsAdapter(val container: ViewGroup) {

    val holders: MutableList<SpecialOpeningViewHolder> = mutableListOf()

    fun clear() {
        holders.clear()
        container.removeAllViews()
    }

    /**
     * Creates the views on the layout based on the received items.
     *
     * @param openings The items to use to generate the layout.
     */
    fun createViews(openings: List<SpecialOpeningHoursByDate>) {
        // On the first non-empty call, rows already in the container are wrapped so they are
        // reused instead of duplicated.
        if (holders.isEmpty() && openings.isNotEmpty()) {
            for (i in 0 until container.childCount) {
                holders += SpecialOpeningViewHolder(container.getChildAt(i))
            }
        }
        if (openings.isEmpty()) {
            clear()
        } else {
            val inflater = LayoutInflater.from(container.context)
            // Rows only grow here: with 3 holders and 5 openings, 2 rows are inflated; with 5
            // holders and 3 openings, none are.
            while (holders.size < openings.size) {
                val view = inflater.inflate(R.layout.item_store_info_openings, container, false)
                holders += SpecialOpeningViewHolder(view)
                container.addView(view)
            }
            // Each holder gets the opening at its index, and getOrNull gives null past the end of
            // the list, so the extra rows are hidden.
            holders.mapIndexed { i, viewHolder -> viewHolder to openings.getOrNull(i) }.forEach { (viewHolder, opening) ->
                if (opening == null) {
                    viewHolder.itemView.visibility = View.GONE
                } else {
                    viewHolder.itemView.visibility = View.VISIBLE
                    bind(viewHolder, opening)
                }
            }
        }
    }

    fun bind(holder: SpecialOpeningViewHolder, opening: SpecialOpeningHoursByDate) {
        val date = opening.date
        holder.day.text = date.toStoreDayLabel()
        holder.date.text = DATE_LABEL_FORMATTER.format(date)
        holder.year.text = date.year.toString()
        // A closed day shows a fixed label; otherwise its periods are joined with line breaks.
        if (opening.closed) {
            holder.periods.setText(R.string.store_info_special_openings_close)
        } else {
            holder.periods.text = opening.periods.toLabel("\n")
        }
    }
}
