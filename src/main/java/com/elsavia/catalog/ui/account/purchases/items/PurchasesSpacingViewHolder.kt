/*
 * Holds a spacing row, whose bind does nothing because the item carries no data.
 */
package com.elsavia.catalog.ui.account.purchases.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PurchasesSpacingViewHolder(
    view: View) : RecyclerView.ViewHolder(view) {

    fun bind(item: PurchasesListItems.SpacingItem, position: Int) { }
}
