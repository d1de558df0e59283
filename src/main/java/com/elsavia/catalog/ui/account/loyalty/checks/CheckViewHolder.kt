/*
 * Holds one check row's text views and the view type the row was created with, which the adapter
 * reads back when binding.
 */
package com.elsavia.catalog.ui.account.loyalty.checks

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.core.utils.getAttributeColor
import com.elsavia.catalog.ui.views.text.AdvancedTextView

class CheckViewHolder(view: View, val type: Int): RecyclerView.ViewHolder(view) {
    val description: AdvancedTextView = view.findViewById(ViewIds.check_description)
    val amount: TextView = view.findViewById(ViewIds.check_amount)
    /**
     * Resolved from the theme on first use; only future rows read it.
     */
    val colorAccent by lazy { view.context.getAttributeColor(R.attr.colorAccent) }
}
