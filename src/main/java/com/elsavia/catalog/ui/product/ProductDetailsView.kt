/*
 * Contract that the product details screen implements so callers can push a loaded product, its
 * promises and recommendations, and add-to-cart results or errors into the UI.
 */
package com.elsavia.catalog.ui.product

import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.Promise
import com.elsavia.data.models.product.reco.Recommendations
import com.elsavia.catalog.ui.views.ScreenView

interface ProductDetailsView : ScreenView {

    fun displayProduct(product: Product)

    fun displayErrorLoadingProduct(fatal: Boolean)

    fun displayItemAddedToCartConfirmation(offer: MerchantOffer)

    fun displayMarketPlacePromises(promises: List<Promise>)

    /**
     * Shows one promise together with the product and the merchant offer it belongs to;
     * displayNoPromise is the counterpart when there is no promise to show.
     */
    fun displayPromise(promise: Promise, product: Product, merchant: MerchantOffer)

    fun displayNoPromise()

    fun displayErrorAddingItemToCart(error: Throwable, offer: MerchantOffer)

    fun displayRecommendations(recommendations: Recommendations)
}
