package com.elsavia.catalog.ui.instore.products

import com.elsavia.catalog.applyOnUI
import com.elsavia.catalog.geoloc.GeolocService
import com.elsavia.data.models.cart.AnonymousCart
import com.elsavia.data.models.catalog.InStoreProduct
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Promise
import com.elsavia.data.models.catalog.Service
import com.elsavia.data.network.bff.BackForFrontApi
import com.elsavia.catalog.repository.instore.product.InStoreProductRepo
import com.elsavia.catalog.tryOrLog
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.utils.favoriteSiteId
import com.elsavia.catalog.utils.mainAddress
import com.elsavia.catalog.withMainContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.core.scope.Scope
import timber.log.Timber

/**
 * Presenter for the in-store product screen. It loads the product, recommendations, promise,
 * reviews and store, and manages the cart.
 */
class InStoreProductPresenterImpl(skope: Scope) : BaseMvpPresenter<InStoreProductView>(skope),
                                                  InStoreProductPresenter {

    val inStoreRepo: InStoreProductRepo by inject()
    val backForFrontApi: BackForFrontApi by inject()
    val geoloc: GeolocService by inject()

    override fun loadInStoreProduct(productId: String, siteId: String?) {
        labor("loadInStoreProduct") {
            execute {
                withMainContext {
                    attachedView?.showLoader(true)
                }

                // A null product shows the load error, and recommendations are skipped below.
                val product = inStoreProductRepo.fetchInStoreProduct(productId, siteId)
                withMainContext {
                    attachedView?.applyOnUI {
                        if (product != null) {
                            displayInStoreProduct(product)
                        } else {
                            displayErrorLoadingInStoreProduct(true)
                        }
                    }
                }

                // Recommendations depend on the store's postal code, so they need a store
                if (siteId != null) {
                    val store = storeRepo.fetchStore(siteId)

                    // Recommendations need both the product and the store. If either lookup
                    // returns null, setRecommendations is never called.
                    if (product != null && store != null) {
                        val recommendations = inStoreRepo
                            .fetchRecommendations(
                                product,
                                siteId,
                                store.address.postalCode,
                            )

                        withMainContext {
                            attachedView?.setRecommendations(recommendations)
                        }
                    }
                }
            }
            onNotTreatedError {
                attachedView?.displayErrorLoadingInStoreProduct(true)
            }
            // Hides the loader shown at the start of execute.
            after {
                attachedView?.showLoader(false)
            }
        }
    }

    override fun loadPromises(product: InStoreProduct, siteId: String?) {
        labor("loadPromises") {
            execute {
                val offer = product.leadOffer
                val profile = userRepo.getProfile()
                // With no profile, the postal code and favorite site are null. They are still
                // passed to fetchPromise, along with the last entered postal code and location.
                val postalCode = profile?.mainAddress()?.postalCode
                val favoriteSiteId = profile?.favoriteSiteId()
                val lastEnteredPostalCode = userRepo.lastPostalCode()

                val location = geoloc.lastLocation()

                // An offer not buyable on the web gets an unavailable promise straight away, and
                // fetchPromise is never called for it.
                if (!offer.buyability.web) {
                    attachedView?.displayPromise(Promise.unavailable(offer.offerId, offer.price.current), product, offer)
                    return@execute
                }

                // Any null result from tryOrLog falls back to an unavailable promise for the same
                // offer and price, so displayPromise is reached either way. Only failures outside
                // this block reach onNotTreatedError.
                val promise = tryOrLog("error getting promise") {
                    productRepo.fetchPromise(offer.offerId,
                                             offer.price.current,
                                             postalCode,
                                             favoriteSiteId,
                                             lastEnteredPostalCode,
                                             location,
                                             siteId)
                } ?: Promise.unavailable(offer.offerId, offer.price.current)

                attachedView?.applyOnUI {
                    displayPromise(promise, product, offer)
                }
            }
            onNotTreatedError {
                Timber.e(it, "error loading promise")
                attachedView?.displayNoPromise()
            }
        }
    }

    override fun getReviews(productId: String, productName: String) {
        labor("fetchReviews") {
            execute {
                val (reviews, reviewCount) = inStoreRepo.fetchReviews(productId, productName)
                attachedView?.loadReviews(reviews)
            }
            onError {
                attachedView?.onReviewsNotLoaded()
                Timber.e(it, "error loading reviews")
            }
        }
    }

    override fun loadStoreDetails(siteId: String) {
        labor("loadStoreDetails") {
            execute {
                val store = storeRepo.fetchStore(siteId)
                attachedView?.displayStoreDetails(store)
            }
        }
    }

    override fun addItemToCart(offer: MerchantOffer, services: List<Service>, anonymousCart: AnonymousCart?) {
        labor("addItemToCart") {
            execute {
                // The quantity is always 1, and one item is added per call.
                cartRepo.addItem(offer, 1, services, anonymousCart)
                attachedView?.displayItemAddedToCartConfirmation(offer)
            }
            onNotTreatedError {
                attachedView?.displayErrorAddingItemToCart(it, offer)
            }
        }
    }

    /**
     * Blocks the calling thread until the anonymous cart is both created and stored, so a
     * hasAnonymousCart call made afterwards sees it.
     */
    override fun createAnonymousCart() = runBlocking(Dispatchers.Default) {
        val newAnonymousCart = cartRepo.createAnonymousCart()
        cartRepo.storeAnonymousCart(newAnonymousCart)
        Timber.d("Anonymous cart created => $newAnonymousCart")
    }

    override fun hasAnonymousCart() = cartRepo.hasAnonymousCart()

    override fun getAnonymousCart() = cartRepo.loadAnonymousCart()
}
