/*
 * Fills a horizontal list of year labels from a YearsItem. Existing child views are reused by
 * index, missing ones are inflated, and extra ones are removed. Each child stores its
 * PurchasesYearViewHolder in its tag.
 */
package com.elsavia.catalog.ui.account.purchases.items

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isEmpty
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R

class PurchasesYearsViewHolder(view: View, val listener: PurchasesYearViewHolder.Listener?) : RecyclerView.ViewHolder(view) {
    val context = view.context
    val years_layout = view.findViewById<LinearLayout>(R.id.years_layout)

    /**
     * Created only on the first inflate, so binds that reuse every child never build it.
     */
    val inflater by lazy { LayoutInflater.from(context) }

    fun bind(item: PurchasesListItems.YearsItem, position: Int) {
        for ((yearIndex, year) in item.years.withIndex()) {
            val layout = if (years_layout.childCount > yearIndex) {
                years_layout.getChildAt(yearIndex)
            }
            else {
                // `attachToRoot` is false, and `addView` appends the child, so the new child's
                // index equals `yearIndex`.
                inflater.inflate(R.layout.widget_purchases_year, years_layout, false).also {
                    years_layout.addView(it)
                }
            }

            // The tag caches the holder, so later binds reuse it instead of looking up the label
            // again.
            val viewHolder = (layout.tag as? PurchasesYearViewHolder) ?: run {
                PurchasesYearViewHolder(layout, listener).also { layout.tag = it }
            }

            viewHolder.bind(year, yearIndex)
        }

        // Trims surplus children from the end. Five children and three years removes two.
        while (years_layout.childCount > item.years.size) {
            if (!years_layout.isEmpty()) {
                years_layout.removeViewAt(years_layout.childCount - 1)
            }
        }
    }
}
