/*
 * Presenter contract for the history screen: it loads a year's first page, or the page after a
 * given one, reports back through the view, and turns a page plus chat threads into list items.
 */
package com.elsavia.catalog.ui.account.purchases.history

import com.elsavia.catalog.repo.purchase.PurchasesPage
import com.elsavia.data.models.mkp.chat.MkpChatThread
import com.elsavia.catalog.ui.account.purchases.items.PurchasesListItems
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface PurchasesHistoryPresenter : MvpPresenter<PurchasesHistoryView> {

    fun loadPurchases(year: Int)

    fun loadMorePurchases(year: Int, page: PurchasesPage)

    fun splitPurchasesInItems(purchases: PurchasesPage,

                              threads: List<MkpChatThread>): List<PurchasesListItems>
}
