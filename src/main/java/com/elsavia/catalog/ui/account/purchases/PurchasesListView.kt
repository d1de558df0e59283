/*
 * Defines the callbacks the purchases presenter uses to push data to the screen. These cover a
 * first page with its history years, extra pages, ready-built rows, and a failed page load.
 */
package com.elsavia.catalog.ui.account.purchases

import com.elsavia.catalog.repo.purchase.PurchasesPage
import com.elsavia.data.models.mkp.chat.MkpChatThread
import com.elsavia.catalog.ui.account.purchases.items.PurchasesListItems
import com.elsavia.catalog.ui.views.ScreenView

interface PurchasesListView : ScreenView {

    fun displayItems(orders: List<PurchasesListItems>, history: IntArray)

    fun displayPurchases(orders: PurchasesPage, threads: List<MkpChatThread>, history: IntArray)

    /**
     * Supplies no history, so the screen reuses the years it already stored.
     */
    fun displayMorePendingOrders(orders: PurchasesPage, threads: List<MkpChatThread>)

    fun displayErrorLoadingMorePendingOrders()
}
