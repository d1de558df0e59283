/*
 * Defines the presenter calls the purchases list makes: load the first page with the history
 * years, load the next page, and turn a page plus chat threads into list rows.
 */
package com.elsavia.catalog.ui.account.purchases

import com.elsavia.catalog.repo.purchase.PurchasesPage
import com.elsavia.data.models.mkp.chat.MkpChatThread
import com.elsavia.catalog.ui.account.purchases.items.PurchasesListItems
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface PurchasesListPresenter : MvpPresenter<PurchasesListView> {

    fun loadPendingOrdersAndHistory()

    fun loadMorePendingOrders(orders: PurchasesPage)

    fun splitPurchasesInItems(orders: PurchasesPage, threads: List<MkpChatThread>): List<PurchasesListItems>
}
