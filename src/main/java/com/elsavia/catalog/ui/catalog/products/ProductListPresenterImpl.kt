/*
 * Implements loadProducts as a labor task named "loadProducts" with a compute block. It runs in
 * the Koin scope handed to BaseMvpPresenter.
 */
package com.elsavia.catalog.ui.catalog.products

import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.ui.BaseMvpPresenter

import org.koin.core.scope.Scope

class ProductListPresenterImpl(skope: Scope) :
    BaseMvpPresenter<ProductListView>(skope),
    ProductListPresenter {

    override fun loadProducts(ids: List<String>) {
        labor("loadProducts") {
            compute {

            }
        }
    }
}
