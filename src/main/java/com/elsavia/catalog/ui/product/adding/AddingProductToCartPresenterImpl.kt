/*
 * Adds offers to the cart and reports each outcome to the attached view. All three entry points
 * run inside a labor block: the execute body reads a cart id from cartRepo, calling
 * fetchCartItemsInfos first when none is held, then calls a cartRepo add method and confirms to
 * the view. Failures go to view error methods that receive the same arguments as the request.
 * Because the view is reached through the nullable attachedView, results are dropped when no view
 * is attached.
 */
package com.elsavia.catalog.ui.product.adding

import com.elsavia.data.models.cart.AnonymousCart
import com.elsavia.data.models.cart.PromiseInfo
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.elsavia.data.models.catalog.Service
import com.elsavia.data.models.json.Address
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import org.koin.core.scope.Scope
import org.threeten.bp.ZonedDateTime
import timber.log.Timber

class AddingProductToCartPresenterImpl(skope: Scope) : BaseMvpPresenter<AddingProductToCartView>(skope),
        AddingProductToCartPresenter {

    /**
     * The services are reduced to their offerIds before reaching the repository, so services with
     * offerIds "a" and "b" become serviceIds ["a", "b"], and an empty list passes an empty list.
     */
    override fun addItemToCart(offerId: String, quantity: Int, address: Address, services: List<Service>, anonymousCart: AnonymousCart?) {
        labor("addProductToCar") {
            execute {
                // When no cart id is held yet, the cart item infos are fetched once and the id is
                // read again.
                val cart = if (cartRepo.getCartId() != null) {
                    cartRepo.getCartId()
                } else {
                    cartRepo.fetchCartItemsInfos()
                    cartRepo.getCartId()
                }
                cartRepo.addItemToCart(null, offerId, quantity, address, serviceIds = services.map { it.offerId }, anonymousCart = anonymousCart)
                attachedView?.displayItemAddedToCartConfirmation(offerId, quantity)
            }
            onError {
                // The throwable is logged before the view is told, so the failure is recorded even
                // when no view is attached.
                Timber.e(it, "error adding product to cart from webview => $it \n\n")
                attachedView?.displayErrorAddingItemToCart(it, offerId, quantity)
            }

        }
    }

    override fun addProductToCartWithPromise(address: Address,
                                             offerId: String,
                                             quantity: Int,
                                             startDate: ZonedDateTime,
                                             promise: PromiseInfo) {
        labor("addProductToCartWithPromise") {
            execute {
                val cart = if (cartRepo.getCartId() != null) {
                    cartRepo.getCartId()
                } else {
                    cartRepo.fetchCartItemsInfos()
                    cartRepo.getCartId()
                }
                // The start date and promise pass through unchanged and are echoed back in the
                // confirmation.
                cartRepo.addItemToCartWithPromise(null, address, offerId, quantity, startDate, promise)
                attachedView?.displayItemAddedToCartConfirmation(offerId, quantity, startDate, promise)
            }
            onError {
                Timber.e(it, "error adding product to cart from webview => $it \n\n")
                attachedView?.displayErrorAddingItemToCart(it, offerId, quantity, startDate, promise)
            }

        }
    }

    override fun addFeedbackToCart(summary: RecommendedProductsSummary) {
        labor("addFeedbackToCart") {
            execute {

                // An unknown product reports the error and leaves execute through the labelled
                // return, so no cart lookup or add call happens.
                val product = productRepo.getProduct(summary.id) ?: run {
                    attachedView?.displayErrorAddingFeedbackToCart(summary)
                    return@execute
                }
                val offer = product.leadOffer

                val cart = if (cartRepo.getCartId() != null) {
                    cartRepo.getCartId()
                } else {
                    cartRepo.fetchCartItemsInfos()
                    cartRepo.getCartId()
                }

                // The quantity is fixed at 1, and the offer is the product's leadOffer.
                cartRepo.addItemToCart(product.pimId, offer, 1)
                attachedView?.displayFeedbackAddedToCartConfirmation(summary)
            }
            // This handler only notifies the view and logs nothing, unlike the onError handlers
            // above.
            onNotTreatedError {
                attachedView?.displayErrorAddingFeedbackToCart(summary)
            }
        }
    }
}
