package com.elsavia.catalog.repo.purchase

import android.os.Parcelable
import com.elsavia.data.models.bff.sales.Purchase
import kotlinx.parcelize.Parcelize

/**
 * One page of a customer's purchases, as the older purchase screens list them: page is the index
 * of the last page loaded, and hasMore tells whether another one follows.
 */
@Parcelize
data class PurchasesPage(
    val purchases: List<Purchase>,
    val page: Int,
    val hasMore: Boolean
) : Parcelable {

    val isEmpty: Boolean get() = purchases.isEmpty()

    /** The same page with the purchase of the same id replaced by this one. */
    fun withUpdatedPurchase(purchase: Purchase): PurchasesPage =
        copy(purchases = purchases.map { if (it.id == purchase.id) purchase else it })
}
