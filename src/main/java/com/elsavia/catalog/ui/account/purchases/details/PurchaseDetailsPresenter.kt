package com.elsavia.catalog.ui.account.purchases.details

import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.mkp.chat.MkpChatThread
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

/**
 * The [PurchaseDetailsView] MVP presenter.
 */
interface PurchaseDetailsPresenter : MvpPresenter<PurchaseDetailsView> {

    /**
     * Loads the extra data of the given [purchase].
     *
     * @param purchase the [Purchase] to display.
     */
    fun loadPurchaseExtras(purchase: Purchase)

    /**
     * Splits the given [purchase] in items.
     *
     * @param purchase the [Purchase] to display.
     * @param thread the [MkpChatThread] of the [purchase].
     */
    fun splitPurchaseInItems(purchase: Purchase, thread: MkpChatThread?)

    // -------------------------------------------------------------------------
}
