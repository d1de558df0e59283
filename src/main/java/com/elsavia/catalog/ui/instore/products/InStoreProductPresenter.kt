/*
 * Declares what the in-store product screen's presenter must do, bound to InStoreProductView
 * through Mosby's MvpPresenter. It covers loading the product, its store, its promises and its
 * reviews, and handling the anonymous cart.
 */
package com.elsavia.catalog.ui.instore.products

import com.elsavia.data.models.cart.AnonymousCart
import com.elsavia.data.models.catalog.InStoreProduct
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Service
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface InStoreProductPresenter : MvpPresenter<InStoreProductView> {
    fun loadInStoreProduct(productId: String, siteId: String?)

    fun loadStoreDetails(siteId: String)

    fun loadPromises(product: InStoreProduct, siteId: String?)

    fun getReviews(productId: String, productName: String)

    val anonymousCart: AnonymousCart

    fun hasAnonymousCart(): Boolean

    fun createAnonymousCart()

    /**
     * Callers may leave out services and the cart, which default to an empty list and null.
     */
    fun addItemToCart(offer: MerchantOffer,
                      services: List<Service> = emptyList(),
                      anonymousCart: AnonymousCart? = null)
}
