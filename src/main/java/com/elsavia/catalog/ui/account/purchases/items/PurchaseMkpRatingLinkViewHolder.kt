/*
 * Binds a purchase row that holds a rating link, sending a tap on the optional link view to the
 * optional Listener along with that row's purchase.
 */
package com.elsavia.catalog.ui.account.purchases.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.ui.views.text.AdvancedTextView

class PurchaseMkpRatingLinkViewHolder(view: View, val listener: Listener?) :
        RecyclerView.ViewHolder(view) {

    interface Listener {
        fun onMkpRatingLinkClicked(purchase: Purchase)
    }

    /**
     * This is nullable, so a layout without ViewIds.link leaves the row inert because bind then
     * sets no click handler.
     */
    val link: AdvancedTextView? = view.findViewById(ViewIds.link)

    fun bind(item: PurchaseItems.MkpRatingLinkItem, position: Int) {
        link?.setOnIntervalClickListener { listener?.onMkpRatingLinkClicked(item.purchase) }
    }
}
