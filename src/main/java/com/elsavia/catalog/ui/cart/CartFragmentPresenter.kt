/*
 * Contract for the cart presenter: it builds and loads the cart URL, refreshes cart items, and
 * reports login and anonymous-cart state.
 */
package com.elsavia.catalog.ui.cart

import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface CartFragmentPresenter : MvpPresenter<CartFragmentView> {
    fun loadCartUrl()
    fun reloadProductsInCart()
    fun haAnonymousCart(): Boolean
    fun isLogged(): Boolean
}
