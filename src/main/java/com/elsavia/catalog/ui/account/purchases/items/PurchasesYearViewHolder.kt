/*
 * Holds one year label, showing the year and passing clicks with that year to an optional
 * listener.
 */
package com.elsavia.catalog.ui.account.purchases.items

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ui.views.setOnIntervalClickListener

class PurchasesYearViewHolder(view: View, val listener: Listener?) : RecyclerView.ViewHolder(view) {
    interface Listener {
        fun onYearClicked(year: Int)
    }

    val label = view.findViewById<AppCompatTextView>(R.id.label)

    fun bind(year: Int, position: Int) {
        label.text = year.toString()

        // The handler is replaced on each bind, so a reused label reports the year it shows now.
        label.setOnIntervalClickListener {
            listener?.onYearClicked(year)
        }
    }
}
