/*
 * Binds the package-tracking call-to-action of a purchase row and, when it is tapped, hands the
 * row's purchase and its package list to the optional Listener.
 */
package com.elsavia.catalog.ui.account.purchases.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.button.CallToAction
import com.elsavia.data.models.bff.sales.OrderPackage
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.catalog.ViewIds

class PurchasePackageViewHolder(view: View, val listener: Listener?) :
        RecyclerView.ViewHolder(view) {

    interface Listener {
        /**
         * Both arguments come unchanged from one OrderPackagesItem, so the packages always arrive
         * paired with the purchase they belong to.
         */
        fun onPackageTrackingClicked(purchase: Purchase, packages: List<OrderPackage>)
    }

    val button = view.findViewById<CallToAction>(ViewIds.button)

    fun bind(item: PurchaseItems.OrderPackagesItem, position: Int) {
        button.setOnIntervalClickListener { listener?.onPackageTrackingClicked(item.purchase, item.packages) }
    }
}
