package com.elsavia.catalog.ui.account.purchases.details

import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.mkp.chat.MkpChatThread
import com.elsavia.catalog.ui.account.purchases.items.PurchasesListItems
import com.elsavia.catalog.ui.views.ScreenView

/**
 * A view which can display a [Purchase].
 */
interface PurchaseDetailsView : ScreenView {

    /**
     * Updates the [PurchaseItem]s of a [Purchase] linearized in a list.
     *
     * @param items the list.
     */
    fun displayPurchaseItems(items: List<PurchasesListItems>)

    // -------------------------------------------------------------------------

    /**
     * Updates the content of the view from the given [Purchase].
     *
     * @param purchase the [Purchase] to display.
     * @param thread the [MkpChatThread] of the [purchase].
     */
    fun updateDisplay(purchase: Purchase, thread: MkpChatThread?)
}
