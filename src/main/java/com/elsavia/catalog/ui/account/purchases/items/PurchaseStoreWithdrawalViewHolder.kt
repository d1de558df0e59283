/*
 * Binds the store withdrawal block of a purchase: an optional title, the underlined store name,
 * opening hours, and a button shown only while the purchase is pending. It extends
 * AbstractModalityViewHolder and uses its display method to fill the opening hours view. Clicks on
 * the button go to the optional Listener with the purchase and store.
 */
package com.elsavia.catalog.ui.account.purchases.items

import android.graphics.Paint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.elsavia.catalog.ViewIds
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.bff.sales.PurchaseSite
import com.elsavia.catalog.ui.views.button.CallToAction
import com.elsavia.catalog.ui.views.setOnIntervalClickListener

class PurchaseStoreWithdrawalViewHolder(view : View, val listener: Listener?) : AbstractModalityViewHolder(view)
{
    interface Listener
    {
        fun onStoreWithdrawalClicked(purchase: Purchase, store: PurchaseSite)
    }

    val title = view.findViewById<AppCompatTextView>(ViewIds.title)
    val label = view.findViewById<AppCompatTextView>(ViewIds.label)
    val opening_hours = view.findViewById<AppCompatTextView>(ViewIds.opening_hours)
    val button = view.findViewById<CallToAction>(ViewIds.button)

    fun bind(item: PurchaseItems.StoreWithdrawalItem, position: Int)
    {
        val purchase = item.purchase
        val modality = item.modality
        val store = item.store
        if (purchase.deliveryModalities.size > 1)
        {
            // The title is shown only when the purchase has several delivery modalities; it is
            // computed once with toLabel, stored in item.title, and reused on later binds.
            title.text = item.title ?: modality.toLabel().also { item.title = it }
            title.visibility = View.VISIBLE
        }
        else
        {
            title.text = null
            title.visibility = View.GONE
        }
        // OR-ing keeps the other paint flags, and repeating it on rebind has no further effect.
        label.paintFlags = label.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        label.text = store.label
        // Passes the next opening periods and the store's reopen date to the parent's display for
        // the opening hours view.
        display(opening_hours, item.nextOpeningPeriods, item.store.reopenDate)
        if (purchase.isPending)
        {
            button.visibility = View.VISIBLE
            button.setOnIntervalClickListener {listener?.onStoreWithdrawalClicked(purchase, store)}
        }
        else
            button.visibility = View.GONE
    }

}
