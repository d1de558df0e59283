/*
 * Declares the callbacks a presenter uses to send in-store product screen results back to the UI.
 * These cover the product, store details, promises, recommendations, reviews and cart outcomes.
 * Several of them pair with a failure or empty-state callback.
 */
package com.elsavia.catalog.ui.instore.products

import com.elsavia.data.models.catalog.InStoreProduct
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Promise
import com.elsavia.data.models.product.reco.InStoreProductRecommendations
import com.elsavia.data.models.rest.catalog.product.review.ProductReview
import com.elsavia.data.models.rest.store.socle.Store
import com.elsavia.catalog.ui.views.ScreenView

interface InStoreProductView : ScreenView {
    fun displayInStoreProduct(product: InStoreProduct)
    fun displayErrorLoadingInStoreProduct(fatal: Boolean)
    fun displayProductAvailabilityInStores()
    fun setRecommendations(recommendations: List<InStoreProductRecommendations>?)
    fun displayStoreDetails(store: Store?)
    /**
     * The promise arrives together with the product and the merchant offer it is shown for.
     */
    fun displayPromise(promise: Promise, product: InStoreProduct, merchant: MerchantOffer)
    fun displayNoPromise()
    fun displayItemAddedToCartConfirmation(offer: MerchantOffer)
    /**
     * Gets both the thrown error and the offer whose add-to-cart failed, so the message can name
     * the item.
     */
    fun displayErrorAddingItemToCart(error: Throwable, offer: MerchantOffer)
    fun loadReviews(reviews: List<ProductReview>?)
    fun onReviewsNotLoaded()
}
