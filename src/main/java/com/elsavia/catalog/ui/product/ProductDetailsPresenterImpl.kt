/*
 * Drives a product details screen: it loads a product, the delivery promises for its offers and
 * its recommendations, and adds an offer to the cart, passing each result to the attached view.
 * Each action is wrapped in a labor block that registers the work in execute, the failure handling
 * in onNotTreatedError and, for loading, cleanup in after. Calls on the view go through the
 * nullable attachedView, so results are dropped when no view is attached.
 */
package com.elsavia.catalog.ui.product

import com.elsavia.catalog.applyOnUI
import com.elsavia.catalog.tryOrLog
import com.elsavia.data.repo.product.RecommendationsRepo
import com.elsavia.catalog.suspendAsync
import com.elsavia.catalog.e0.Geolocator
import com.elsavia.catalog.f0.ProfileUtils
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.Promise
import com.elsavia.data.models.catalog.Service
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import kotlinx.coroutines.awaitAll
import org.koin.core.scope.Scope
import timber.log.Timber

class ProductDetailsPresenterImpl(skope: Scope) : BaseMvpPresenter<ProductDetailsView>(skope),
    ProductDetailsPresenter {

    /**
     * Resolved from the Koin scope on first access rather than at construction, as is the
     * recommendations repo below.
     */
    val geoloc: Geolocator by lazy { this.skope.get<Geolocator>() }
    private val recosRepo: RecommendationsRepo by lazy { this.skope.get<RecommendationsRepo>() }

    /**
     * Always adds one unit of the chosen offer with the picked services. Confirmation appears only
     * once addToCart returns, and an untreated failure reports an error for the same offer.
     */
    override fun addItemToCart(product: Product, offer: MerchantOffer, services: List<Service>) {
        labor("addItemToCart") {
            execute {
                cartRepo.addToCart(offer, quantity = 1, services = services)
                attachedView?.displayItemAddedToCartConfirmation(offer)
            }
            onNotTreatedError { attachedView?.displayErrorAddingItemToCart(offer) }
        }
    }

    override fun flagProductAsSeen(product: Product) {
        productRepo.markAsSeen(product.id)
    }

    override fun loadProduct(productId: String) {
        labor("loadProduct") {
            // The loader is raised before execute, and the after block lowers it again.
            attachedView?.showLoader(show = true)
            execute {
                val product = productRepo.getProduct(productId)
                attachedView?.applyOnUI {
                    // A null product means not found, unlike a thrown error, which shows the error
                    // with productNotFound = false.
                    if (product != null) {
                        displayProduct(product)
                    } else {
                        displayErrorLoadingProduct(productNotFound = true)
                    }
                }
            }
            onNotTreatedError {
                attachedView?.displayErrorLoadingProduct(productNotFound = false)
            }
            after {
                attachedView?.showLoader(show = false)
            }
        }
    }

    override fun loadPromises(product: Product) {
        labor("loadPromises") {
            execute {
                val leadOffer = product.leadOffer
                val sessionManager = userSessionManager
                val user = sessionManager.currentProfile()
                // The postal code comes from the primary address only when a profile exists. These
                // location inputs are gathered once and reused for every offer below.
                val postalCode = user?.let { ProfileUtils.primaryAddress(it)?.postalCode }
                val siteId = sessionManager.favoriteSiteId()
                val ePostalCode = sessionManager.lastEnteredPostalCode()
                val location = geoloc.currentLocation()
                // A lead offer not buyable on the web gets an unavailable promise built locally,
                // with no repository call.
                if (!leadOffer.buyability.web) {
                    attachedView?.displayPromise(
                        promise = Promise.unavailable(
                            leadOffer.offerId,
                            leadOffer.price.current
                        ),
                        product = product,
                        leadOffer = leadOffer
                    )
                } else {
                    // If the guarded lookup yields null, the lead offer still shows an unavailable
                    // promise at its current price.
                    val promiseJob = tryOrLog("error getting promise") {
                        productRepo.getPromise(
                            leadOffer.offerId,
                            leadOffer.price.current,
                            postalCode, siteId, ePostalCode, location
                        )
                    } ?: Promise.unavailable(
                        merchantOfferId = leadOffer.offerId,
                        price = leadOffer.price.current
                    )
                    attachedView?.applyOnUI {
                        displayPromise(
                            promise = promiseJob,
                            product = product,
                            leadOffer = leadOffer
                        )
                    }
                }
                // Promises of the other offers are requested concurrently
                val offersPromise = product.otherOffers.mapNotNull { offer ->
                    if (!offer.buyability.web) {
                        // Offers not buyable on the web are dropped, so they get no marketplace
                        // promise at all.
                        null
                    } else {
                        // Each web-buyable offer starts its own job, so the lookups run side by
                        // side.
                        suspendAsync {
                            productRepo.getPromise(
                                offer.offerId,
                                offer.price.current,
                                postalCode,
                                siteId,
                                ePostalCode,
                                location
                            )
                        }
                    }
                }
                // Waits for every job and drops null results. For example, three other offers with
                // one not web-buyable and one returning null display one promise. Because awaitAll
                // fails when any job fails, one failing lookup loses every marketplace promise.
                val promises = offersPromise.awaitAll().filterNotNull()
                attachedView?.applyOnUI {
                    displayMarketPlacePromises(promises)
                }
            }
            onNotTreatedError {
                // The lead promise may already be on screen when this runs.
                Timber.e(it, "error loading promise")
                attachedView?.displayNoPromise()
            }
        }
    }

    override fun loadRecommendations(product: Product) {
        labor("loadRecos") {
            val recos = product.recommendations
            // With all three widget ids null, the block is cancelled and no request is made.
            if (recos.zone1WidgetId == null && recos.zone2WidgetId == null && recos.feedbackWidgetId == null) {
                cancel("no recos at all")
            }
            execute {
                val recoResults = recosRepo.getRecommendations(
                    productId = product.id,
                    zone1Id = recos.zone1WidgetId,
                    zone2Id = recos.zone2WidgetId,
                    feedbackId = recos.feedbackWidgetId,
                    currentPrice = product.leadOffer.price.current,
                    currentBrand = product.brand
                )
                attachedView?.displayRecommendations(recoResults)
            }
        }
    }

}
