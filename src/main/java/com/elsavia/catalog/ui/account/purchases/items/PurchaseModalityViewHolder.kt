/*
 * Shows a purchase modality's text label, running toLabel only on an item's first bind.
 */
package com.elsavia.catalog.ui.account.purchases.items

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.elsavia.catalog.ViewIds

class PurchaseModalityViewHolder(view: View) :
        AbstractModalityViewHolder(view) {

    val label = view.findViewById<AppCompatTextView>(ViewIds.label)

    /**
     * For example, the first bind finds item.label null, runs toLabel and stores the result, and a
     * later bind of the same item uses the stored text.
     */
    fun bind(item: PurchaseItems.ModalityItem, position: Int) {
        val purchase = item.purchase
        val modality = item.modality
        // The computed label is cached on the item for later binds
        label.text = item.label
                ?: modality.toLabel()
                        .also { item.label = it }
    }
}
