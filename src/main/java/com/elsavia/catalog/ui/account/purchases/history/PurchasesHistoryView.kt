/*
 * Callbacks driving the history screen; each one carries its year so that results can be cached
 * per year, and the "more" variant extends a year already shown.
 */
package com.elsavia.catalog.ui.account.purchases.history

import com.elsavia.catalog.repo.purchase.PurchasesPage
import com.elsavia.data.models.mkp.chat.MkpChatThread
import com.elsavia.catalog.ui.views.ScreenView

interface PurchasesHistoryView : ScreenView {

    fun displayLoadingPurchases(year: Int, visible: Boolean)

    fun displayErrorLoadingMorePendingOrders(year: Int)

    fun displayPurchases(year: Int, page: PurchasesPage, threads: List<MkpChatThread>)

    fun displayMorePurchases(year: Int, page: PurchasesPage, threads: List<MkpChatThread>)
}
