package com.elsavia.catalog.ui.account.purchases

import com.elsavia.catalog.suspendAsync
import com.elsavia.data.repo.mkp.chat.MkpChatRepo
import com.elsavia.data.repo.purchase.PurchaseRepo
import com.elsavia.catalog.data.purchases.PurchasesPage
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.mkp.chat.MkpChatThread
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.account.purchases.items.PurchaseItems
import com.elsavia.catalog.ui.account.purchases.items.PurchasesListItems
import com.elsavia.catalog.ui.labor
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import org.koin.core.scope.Scope
import org.threeten.bp.LocalDate

class PurchasesListPresenterImpl(skope: Scope) : BaseMvpPresenter<PurchasesListView>(skope), PurchasesListPresenter {

    val purchaseRepo: PurchaseRepo by inject()
    val mkpChatRepo: MkpChatRepo by inject()

    override fun loadMorePendingOrders(list: PurchasesPage) {

        labor("loadMorePendingOrders") {

            execute {

                val page = purchaseRepo.fetchMorePendingOrders(list)
                val threadsJobs = arrayListOf<Deferred<MkpChatThread?>>()

                page.purchases.forEach { purchase ->

                    if (purchase.isMkp)
                        threadsJobs += suspendAsync { mkpChatRepo.fetchThread(purchase.id) }
                }

                // Threads are fetched only for marketplace purchases. Null results are dropped, so
                // this list can be shorter than the number of marketplace purchases.
                val threads = threadsJobs.awaitAll().filterNotNull()

                attachedView?.displayMorePendingOrders(page, threads)
            }

            // A failure here reports a load-more error to the view while keeping the already shown
            // list.
            onNotTreatedError {

                attachedView?.displayErrorLoadingMorePendingOrders()
            }
        }
    }

    override fun loadPendingOrdersAndHistory() {

        labor("loadPendingOrdersAndHistory") {

            showLoaderAndDigestErrors(this)

            execute {

                val pendingPage = purchaseRepo.fetchPendingOrders()
                val currentYear = LocalDate.now().year
                val threadsJobs = arrayListOf<Deferred<MkpChatThread?>>()

                pendingPage.purchases.forEach { purchase ->

                    if (purchase.isMkp)
                        threadsJobs += suspendAsync { mkpChatRepo.fetchThread(purchase.id) }
                }

                // Years, among the last ten, that have a purchase history
                val historyJobs = arrayListOf<Deferred<Int?>>()

                // Ten years including the current one, newest first: with a current year of 2024
                // this queries 2024 down to 2015. Each year is fetched concurrently.
                for (year in currentYear downTo (currentYear - 9)) {

                    historyJobs += suspendAsync {

                        if (purchaseRepo.fetchHistory(year).isEmpty)
                            null
                        else
                            year
                    }
                }

                // awaitAll keeps launch order, so the years stay newest first. Years whose history
                // is empty come back null and are dropped.
                val years = historyJobs.awaitAll().filterNotNull().toIntArray()
                val purchases = threadsJobs.awaitAll().filterNotNull()

                attachedView?.displayPurchases(pendingPage, purchases, years)
            }
        }
    }

    fun splitPurchaseInItems(purchase: Purchase, thread: MkpChatThread?): List<PurchasesListItems> {

        val result = arrayListOf<PurchasesListItems>()

        result += PurchaseItems.HeaderItem(purchase)

        purchase.deliveryModalities.forEach { modality ->

            when {

                // Store withdrawal is checked before pickup point, so a modality matching both
                // becomes a store withdrawal item.
                modality.isReallyStoreWithdrawal() -> result += PurchaseItems.StoreWithdrawalItem(purchase, modality)
                modality.isReallyPickupPoint() -> result += PurchaseItems.PickupPointItem(purchase, modality)
                else -> result += PurchaseItems.ModalityItem(purchase, modality)
            }

            if (purchase.isPending)
                // Packages are listed only for pending purchases. A null or empty package list
                // adds nothing.
                modality.packages?.takeIf { it.isNotEmpty() }?.let { result += PurchaseItems.OrderPackagesItem(purchase, it) }

            modality.items.forEach { item ->

                result += PurchaseItems.ProductItem(purchase, item)
            }
        }

        if (purchase.isMkp) {

            result += PurchaseItems.MkpChatLinkItem(purchase, thread)

            when (purchase.hasUserAssessed) {

                true -> result += PurchaseItems.MkpRatingDoneItem(purchase)
                false -> result += PurchaseItems.MkpRatingLinkItem(purchase)
            }
        }

        if (purchase.hasCancellation && purchase.isPending) {

            result += PurchaseItems.RefundInfosItem(purchase)
        }

        return result
    }

    override fun splitPurchasesInItems(
            purchases: PurchasesPage,
            threads: List<MkpChatThread>): List<PurchasesListItems> {

        val result = arrayListOf<PurchasesListItems>()

        when (purchases.isEmpty) {

            false -> {

                purchases.purchases.forEach { purchase ->

                    if (result.isNotEmpty())
                        result += PurchasesListItems.SpacingItem

                    // A purchase with no matching thread gets null. It still gets a chat link
                    // item, built with a null thread.
                    val thread = threads.firstOrNull { it.externalSaleId == purchase.id }

                    result += splitPurchaseInItems(purchase, thread)
                }

                if (purchases.hasMore) {

                    result += PurchasesListItems.SpacingItem
                    result += PurchasesListItems.LoadMorePurchasesItem()
                }
            }

            // An empty page yields just the empty item, with no load-more item.
            true -> result += PurchasesListItems.EmptyListItem
        }

        return result
    }
}
