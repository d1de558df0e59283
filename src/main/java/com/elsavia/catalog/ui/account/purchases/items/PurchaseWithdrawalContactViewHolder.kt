/*
 * Binds the withdrawal contact row: the question text depends on whether the purchase is still
 * pending, and the contact view shows the item's name.
 */
package com.elsavia.catalog.ui.account.purchases.items

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds

class PurchaseWithdrawalContactViewHolder(view : View) : RecyclerView.ViewHolder(view)
{
    val label = view.findViewById<AppCompatTextView>(ViewIds.label)
    val contact = view.findViewById<AppCompatTextView>(ViewIds.contact)

    fun bind(item: PurchaseItems.WithdrawalContactItem, position: Int)
    {
        val purchase = item.purchase
        val modality = item.modality
        val contact = item.contact
        label.setText(if (purchase.isPending) R.string.purchase_withdrawal_contact_quest_pending else R.string.purchase_withdrawal_contact_quest_not_available)
        // The local val contact hides the property of the same name, so the view has to be reached
        // through this.
        this.contact.text = item.name
    }

}
