package com.elsavia.catalog.ui.account.purchases.details

import com.elsavia.catalog.applyOnUI
import com.elsavia.data.repo.mkp.MarketPlaceRepo
import com.elsavia.data.repo.mkp.chat.MkpChatRepo
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.mkp.chat.MkpChatThread
import com.elsavia.catalog.suspendAsync
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.account.purchases.items.PurchaseItems
import com.elsavia.catalog.ui.account.purchases.items.PurchasesListItems
import com.elsavia.catalog.ui.labor
import org.koin.core.scope.Scope
import timber.log.Timber

class PurchaseDetailsPresenterImpl(skope: Scope) : BaseMvpPresenter<PurchaseDetailsView>(skope),
    PurchaseDetailsPresenter {

    /**
     * Resolved from the scope on first use, not at construction.
     */
    val marketPlaceRepo: MarketPlaceRepo by lazy { skope.get() }
    val mkpChatRepo: MkpChatRepo by lazy { skope.get() }

    override fun loadPurchaseExtras(purchase: Purchase) {
        labor("loadPurchaseExtras") {
            execute {
                // The rating status is only fetched for marketplace orders that are not pending and not yet known
                val hasUserAssessed = if (purchase.isMkp && !purchase.isPending
                    && purchase.hasUserAssessed == null
                ) {
                    // Started before the chat thread fetch so the two requests can overlap; the
                    // result is awaited only after the thread has arrived.
                    suspendAsync {
                        this@PurchaseDetailsPresenterImpl.marketPlaceRepo
                            .fetchHasUserAssessed(purchase.id)
                    }
                } else {
                    null
                }

                val mkpChatThread = mkpChatRepo.fetchMkpChatThread(purchase.id)

                var updatedPurchase = purchase
                // Null here means no rating fetch was started, so the purchase keeps whatever
                // hasUserAssessed it already had.
                if (hasUserAssessed != null) {
                    updatedPurchase = updatedPurchase.copy(hasUserAssessed = hasUserAssessed.await())
                }

                attachedView?.updateDisplay(updatedPurchase, mkpChatThread)
            }
            // On an unhandled failure of either fetch, the view is still updated with the
            // unchanged purchase and no thread, so the screen is not left without content.
            onNotTreatedError {
                Timber.e(it, "Error loading mkp chat thread")
                attachedView?.updateDisplay(purchase, null)
            }
        }
    }

    override fun splitPurchaseInItems(purchase: Purchase, thread: MkpChatThread?) {
        labor("splitPurchase") {

            compute {
                val items = mutableListOf<PurchasesListItems>()

                items += PurchaseItems.HeaderItem(purchase, detailed = true)

                if (!purchase.breadcrumb.isNullOrEmpty()) {
                    items += PurchaseItems.BreadcrumbItem(purchase)
                }

                purchase.deliveryModalities.forEachIndexed { i, modality ->

                    if (i > 0) items += PurchasesListItems.SpacingItem

                    if (modality.isReallyStoreWithdrawal) {
                        items += PurchaseItems.StoreWithdrawalItem(purchase, modality)
                    } else if (modality.isReallyPickupPoint) {
                        items += PurchaseItems.PickupPointItem(purchase, modality)
                    } else {
                        items += PurchaseItems.ModalityItem(purchase, modality)
                    }

                    if (!purchase.isCancelled
                        && (modality.isReallyStoreWithdrawal || modality.isReallyPickupPoint)
                    ) {
                        // Null or blank name parts are dropped before joining, e.g. title "M.",
                        // given name "" and family name "Dupont" give "M. Dupont".
                        modality.contact?.let { contact ->
                            val name = listOfNotNull(
                                contact.title?.takeUnless { it.isBlank() },
                                contact.givenName?.takeUnless { it.isBlank() },
                                contact.familyName?.takeUnless { it.isBlank() }
                            ).joinToString(" ")

                            // When all three parts are null or blank the joined name is empty and
                            // no contact item is added.
                            if (name.isNotBlank()) {
                                items += PurchaseItems.WithdrawalContactItem(
                                    purchase, modality, contact, name
                                )
                            }
                        }
                    }

                    if (purchase.isPending) {
                        if ((modality.isReallyStoreWithdrawal || modality.isReallyPickupPoint)) {
                            modality.contact?.let { contact ->
                                if (!contact.email.isNullOrBlank()
                                    || contact.phoneNumber != null
                                ) {
                                    items += PurchaseItems.WithdrawalMessageItem(
                                        purchase, modality, contact
                                    )
                                }
                            }
                        }
                        if (purchase.isPending) {
                            modality.packages?.takeUnless { it.isEmpty() }?.let {
                                items += PurchaseItems.OrderPackagesItem(purchase, it)
                            }
                        }
                    }

                    if (modality.isReallyDelivery) {
                        // Contact may be null here; the address item is added only when the
                        // destination has an address.
                        modality.destination?.address?.let {
                            items += PurchaseItems.DeliveryAddressItem(
                                purchase,
                                modality,
                                modality.contact,
                                it
                            )
                        }
                    }

                    modality.items.forEach {
                        items += PurchaseItems.ProductItem(purchase, it, detailed = true)
                    }
                }

                if (purchase.hasCancellation && purchase.isPending) {
                    items += PurchaseItems.RefundInfosItem(purchase)
                }

                if (purchase.isMkp) {
                    items += PurchasesListItems.SpacingItem
                    items += PurchaseItems.MkpChatLinkItem(purchase, thread)
                    // Null means the rating status is unknown, so neither rating item is shown.
                    when (purchase.hasUserAssessed) {
                        true -> items += PurchaseItems.MkpRatingDoneItem(purchase)
                        false -> items += PurchaseItems.MkpRatingLinkItem(purchase)
                        else -> Unit
                    }
                }

                items += PurchasesListItems.SpacingItem

                items += PurchaseItems.PaymentInfosItem(purchase)

                items += PurchasesListItems.SpacingItem

                // The list is built inside compute, and the view update is passed through
                // applyOnUI.
                attachedView?.applyOnUI { displayPurchaseItems(items) }
            }
        }
    }
}
