/*
 * Presenter for a product details screen: it loads a product, the delivery promises for its lead
 * and marketplace offers and its recommendations, and adds items to regular or anonymous carts.
 * Data comes from cartRepo, productRepo, storeRepo and userRepo of the base presenter, plus two
 * repositories resolved lazily from the scope. Results go to attachedView through safe calls, so
 * nothing is shown when no view is attached. Asynchronous loads run inside labor blocks, while the
 * anonymous cart creation and favorite store lookup block the caller with runBlocking.
 */
package com.elsavia.catalog.ui.product

import com.elsavia.catalog.applyOnUI
import com.elsavia.catalog.suspendAsync
import com.elsavia.catalog.tryOrLog
import com.elsavia.data.repo.product.RecommendationsRepo
import com.elsavia.data.usecase.GetUserPositionUseCase
import com.elsavia.data.models.cart.AnonymousCart
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.Promise
import com.elsavia.data.models.catalog.Service
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.koin.core.scope.Scope
import timber.log.Timber

/**
 * The view drives this contract; loadPromises, findRecommendation and flagProductAsSeen take a
 * Product object, such as the one loadProduct passes to displayProduct.
 */
interface ProductDetailsPresenter : MvpPresenter<ProductDetailsView> {
    fun loadProduct(productId: String)
    fun loadPromises(product: Product)
    fun findRecommendation(product: Product)
    fun flagProductAsSeen(product: Product)
    fun getAnonymousCart(): AnonymousCart
    fun getPrivateCopyUrl(): String
    fun getUserFavoriteStore(favoriteStoreId: String): Pair<String?, String>
    fun haAnonymousCart(): Boolean
    fun createAnonymousCart()

    fun addItemToCart(product: Product,
                      offer: MerchantOffer,
                      services: List<Service> = emptyList(),
                      anonymousCart: AnonymousCart? = null)

    class ProductDetailsPresenterImpl(
        skope: Scope
    ) : BaseMvpPresenter<ProductDetailsView>(skope), ProductDetailsPresenter {

        // The repository is resolved from the scope on first access, not at construction.
        internal val recosRepo: RecommendationsRepo by lazy {
            skope.get<RecommendationsRepo>()
        }

        val geoloc: GetUserPositionUseCase by lazy {
            skope.get<GetUserPositionUseCase>()
        }

        // Always adds quantity 1 of the offer, and sends each chosen service as its offerId.
        override fun addItemToCart(product: Product,
                                   offer: MerchantOffer,
                                   services: List<Service>,
                                   anonymousCart: AnonymousCart?) = labor("addItemToCart") {
            execute {
                cartRepo.addItemToCart(
                    product.pimId,
                    offer = offer,
                    quantity = 1,
                    serviceIds = services.map { it.offerId },
                    anonymousCart = anonymousCart
                )
                // The confirmation is shown only after cartRepo.addItemToCart returns; any
                // exception goes to onNotTreatedError, which reports it with the same offer.
                attachedView?.displayItemAddedToCartConfirmation(offer)
            }

            onNotTreatedError { e -> attachedView?.displayErrorAddingItemToCart(e, offer) }
        }

        override fun createAnonymousCart() {
            // Blocks the calling thread on the Default dispatcher until the new cart is created
            // and saved, so a caller can read it back right after this returns.
            runBlocking(Dispatchers.Default) {
                cartRepo.createUserAnonymousCart().also { cart ->
                    cartRepo.saveAnonymousCart(cart)
                    Timber.d("Anonymous cart created => $cart")
                }
            }
        }

        override fun findRecommendation(product: Product) = labor("loadRecos") {
            // A product without a recommendations object stops the work before any repository
            // call.
            val recos = product.recommendations ?: cancel("no recos at all")

            // The work also stops when all three widget ids are null, so the repository is never
            // called with nothing to ask for.
            if (recos.zone1WidgetId == null && recos.zone2WidgetId == null && recos.feedbackWidgetId == null) {
                cancel("no recos at all")
            }

            execute {
                val reco = recosRepo.findRecommendation(
                    product.id,
                    zone1WidgetId = recos.zone1WidgetId,
                    feedbackWidgetId = recos.feedbackWidgetId
                )
                // The repository fills no zone 2 slot, so zone 2 is asked for as a zone 1 widget.
                val zone2 = recos.zone2WidgetId?.let { recosRepo.findRecommendation(product.id, zone1WidgetId = it).eMarketingSlot1 }

                // When zone2WidgetId is null, zone2 is null, and the copy clears eMarketingSlot2.
                attachedView?.displayRecommendations(reco.copy(eMarketingSlot2 = zone2))
            }
        }

        override fun flagProductAsSeen(product: Product) {
            productRepo.flagProductAsSeen(product.id)
        }

        override fun getAnonymousCart(): AnonymousCart {
            return cartRepo.getAnonymousCart()
        }

        override fun getPrivateCopyUrl(): String {
            return context.getString(com.elsavia.core.R.string.private_copy_url)
        }

        /** Returns the postal code of the favorite store, or null if it is not found or loading fails */
        override fun getUserFavoriteStore(favoriteStoreId: String): Pair<String?, String> {
            return try {
                // Blocks the caller on the IO dispatcher while the store coordinates load.
                val locations = runBlocking(Dispatchers.IO) {
                    storeRepo.getCoordinates()
                }
                // first throws NoSuchElementException when no store code matches, which the catch
                // turns into a null postal code; the second element is "FRA" in both branches.
                val storeInfo = locations.first { it.code == favoriteStoreId }

                Pair(storeInfo.postalCode, "FRA")
            } catch (e: java.lang.Exception) {
                Pair(null, "FRA")
            }
        }

        override fun haAnonymousCart(): Boolean {
            return cartRepo.hasAnonymousCart()
        }

        override fun loadProduct(productId: String) = labor("loadProduct") {
            attachedView?.showLoader(true)

            execute {
                // A null product and a thrown error lead to different calls: null shows
                // displayErrorLoadingProduct(true), while an exception reaching onNotTreatedError
                // shows displayErrorLoadingProduct(false).
                productRepo.getProduct(productId)?.also { product ->
                    attachedView?.applyOnUI {
                        displayProduct(product)
                    }
                } ?: run {
                    attachedView?.applyOnUI {
                        displayErrorLoadingProduct(true)
                    }
                }
            }

            onNotTreatedError {
                attachedView?.displayErrorLoadingProduct(false)
            }

            // Hides the loader that was shown before execute.
            after {
                attachedView?.showLoader(false)
            }
        }

        override fun loadPromises(product: Product) = labor("loadPromises") {
            execute {
                val offer = product.leadOffer
                val profile = userRepo.profile

                val favoriteAddressPostalCode = profile?.defaultAddress()?.zipCode
                val favoriteSiteId = profile?.favoriteStore()
                val lastEnteredPostalCode = userRepo.lastZipCode
                // Profile postal code, favorite site, last entered postal code and location are
                // read once and shared by the lead offer and every marketplace offer request.
                val location = geoloc.getUserLocation(context)

                // An offer not buyable on the web gets an unavailable promise with its price,
                // without a promise request.
                if (!offer.buyability.web) {
                    attachedView?.displayPromise(Promise.unavailable(offer.offerId, offer.price.current), product, offer)
                } else {
                    // When tryOrLog gives null, the lead offer still gets an unavailable promise,
                    // so the view always receives one for it.
                    val promise = tryOrLog("error getting promise") {
                        productRepo.getPromise(
                            offer.offerId,
                            offer.price.current,
                            favoriteAddressPostalCode = favoriteAddressPostalCode,
                            favoriteSiteId = favoriteSiteId,
                            lastEnteredPostalCode = lastEnteredPostalCode,
                            location = location,
                            null,
                            userContext = userRepo.getUserContext()
                        )
                    } ?: Promise.unavailable(offer.offerId, offer.price.current)

                    attachedView?.applyOnUI {
                        displayPromise(promise, product, offer)
                    }
                }

                // marketplace promises
                val promises = product.otherOffers.mapNotNull { offer ->
                    if (!offer.buyability.web) null
                    else {
                        // Each web buyable other offer starts one request, and the rest are
                        // dropped by mapNotNull; with three other offers, one of them not buyable
                        // on the web, two requests run. awaitAll waits for all of them, and
                        // filterNotNull drops null results. Unlike the lead offer, these requests
                        // have no unavailable fallback.
                        suspendAsync {
                            productRepo.getPromise(
                                offer.offerId,
                                offer.price.current,
                                favoriteAddressPostalCode = favoriteAddressPostalCode,
                                favoriteSiteId = favoriteSiteId,
                                lastEnteredPostalCode = lastEnteredPostalCode,
                                location = location,
                                null,
                                userContext = userRepo.getUserContext()
                            )
                        }
                    }
                }
                    .awaitAll()
                    .filterNotNull()

                attachedView?.applyOnUI {
                    displayMarketPlacePromises(promises)
                }
            }

            // The error is logged and displayNoPromise is shown, including for a failure after the
            // lead promise was displayed.
            onNotTreatedError { e ->
                Timber.e(e, "error loading promise")
                attachedView?.displayNoPromise()
            }
        }
    }
}
