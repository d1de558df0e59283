/*
 * Presenter contract for the product list, loading products by their ids.
 */
package com.elsavia.catalog.ui.catalog.products

import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface ProductListPresenter : MvpPresenter<ProductListView> {
    /** Loads the products */
    fun loadProducts(ids: List<String>)
}
