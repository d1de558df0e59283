/*
 * The actions the comparator screen calls: loading and removing compared products, checking,
 * creating and fetching the anonymous cart, and adding an offer to a cart. Results come back
 * through ComparatorView.
 */
package com.elsavia.catalog.ui.comparator

import com.elsavia.data.models.cart.AnonymousCart
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.Service
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface ComparatorPresenter : MvpPresenter<ComparatorView> {
    fun getProducts()
    fun removeProductToComparator(oldId: String)
    fun createAnonymousCart()
    fun getAnonymousCart(): AnonymousCart
    fun haAnonymousCart(): Boolean

    /**
     * in case of a non anonymous [User], [anonymousCart] is not required
     */
    fun addItemToCart(product: Product, offer: MerchantOffer, services: List<Service> = emptyList(), anonymousCart: AnonymousCart? = null)

}
