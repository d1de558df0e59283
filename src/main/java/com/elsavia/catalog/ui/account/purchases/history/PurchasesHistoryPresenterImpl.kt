/*
 * Loads a year's purchase history and hands it to the attached view, together with the chat
 * threads of its marketplace purchases. Each load reads a page from the purchase repository,
 * fetches one thread per marketplace purchase concurrently, drops purchases without a thread, then
 * calls the view. The split methods flatten a page into list rows, matching each purchase to its
 * thread by sale id.
 */
package com.elsavia.catalog.ui.account.purchases.history

import com.elsavia.data.repo.mkp.chat.MkpChatRepo
import com.elsavia.data.repo.purchase.PurchaseRepo
import com.elsavia.catalog.repo.purchase.PurchasesPage
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.mkp.chat.MkpChatThread
import com.elsavia.catalog.suspendAsync
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.account.purchases.items.PurchaseItems
import com.elsavia.catalog.ui.account.purchases.items.PurchasesListItems
import com.elsavia.catalog.ui.labor
import kotlinx.coroutines.awaitAll
import org.koin.core.scope.Scope

class PurchasesHistoryPresenterImpl(skope: Scope) : BaseMvpPresenter<PurchasesHistoryView>(skope),
    PurchasesHistoryPresenter {

    /**
     * Both repositories are resolved from the scope only on first use, so the scope must provide
     * them by then.
     */
    val purchaseRepo: PurchaseRepo by lazy { this.skope.get() }
    val mkpChatRepo: MkpChatRepo by lazy { this.skope.get() }

    override fun loadPurchases(year: Int) {
        labor("loadPurchases") {
            // The loading flag is raised before the fetch and cleared in the after block.
            attachedView?.displayLoadingPurchases(year, true)

            execute {
                val page = purchaseRepo.fetchHistory(year)

                // Chat threads of the marketplace purchases, fetched concurrently
                val threads = page.purchases
                    .filter { it.isMkp }
                    .map { suspendAsync { mkpChatRepo.getPurchaseThread(it.id) } }
                    .awaitAll()
                    .filterNotNull()

                this@PurchasesHistoryPresenterImpl.attachedView?.displayPurchases(year, page, threads)
            }

            after {
                attachedView?.displayLoadingPurchases(year, false)
            }
        }
    }

    /**
     * Shows no loading indicator. Errors not otherwise handled are reported to the view for the
     * same year.
     */
    override fun loadMorePurchases(year: Int, list: PurchasesPage) {
        labor("loadMorePurchases") {

            execute {
                val page = purchaseRepo.getMorePurchases(year, list)

                // Chat threads of the marketplace purchases, fetched concurrently
                val threads = page.purchases
                    .filter { it.isMkp }
                    .map { suspendAsync { mkpChatRepo.getPurchaseThread(it.id) } }
                    .awaitAll()
                    .filterNotNull()

                this@PurchasesHistoryPresenterImpl.attachedView?.displayMorePurchases(year, page, threads)
            }

            onNotTreatedError {
                attachedView?.displayErrorLoadingMorePendingOrders(year)
            }
        }
    }


    /**
     * Rows for one purchase: a header, then each modality's products, and for marketplace
     * purchases a chat link and a rating row. For example, two modalities with one product each
     * give header, modality, product, modality, product: five rows.
     */
    fun splitPurchaseInItems(purchase: Purchase, thread: MkpChatThread?): List<PurchasesListItems> {
        val items = mutableListOf<PurchasesListItems>()
        items.add(PurchaseItems.HeaderItem(purchase))

        purchase.deliveryModalities.forEach { modality ->
            if (purchase.deliveryModalities.size > 1) {
                items.add(PurchaseItems.ModalityItem(purchase, modality))
            }
            modality.items.forEach { product ->
                items.add(PurchaseItems.ProductItem(purchase, product))
            }
        }

        if (purchase.isMkp) {
            // The thread may be null when none was found.
            items.add(PurchaseItems.MkpChatLinkItem(purchase, thread))
            when (purchase.hasUserAssessed) {
                // Any hasUserAssessed value other than true or false adds no rating row.
                false -> items.add(PurchaseItems.MkpRatingLinkItem(purchase))
                true -> items.add(PurchaseItems.MkpRatingDoneItem(purchase))
                else -> {}
            }
        }

        return items
    }

    override fun splitPurchasesInItems(purchases: PurchasesPage, threads : List<MkpChatThread>): List<PurchasesListItems> {
        val items = mutableListOf<PurchasesListItems>()

        purchases.purchases.forEach { purchase ->
            if (items.isNotEmpty()) {
                items.add(PurchasesListItems.SpacingItem)
            }
            // The first thread whose externalSaleId equals the purchase id is used, or null if
            // none matches.
            items.addAll(splitPurchaseInItems(purchase, threads.firstOrNull { it.externalSaleId == purchase.id }))
        }

        // The load-more row is appended even when the page holds no purchases, after a spacing
        // row.
        if (purchases.hasMore) {
            items.add(PurchasesListItems.SpacingItem)
            items.add(PurchasesListItems.LoadMorePurchasesItem())
        }

        return items
    }
}
