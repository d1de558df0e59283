/*
 * Presenter contract resolving a favorite store id into a pair of nullable strings.
 */
package com.elsavia.catalog.ui.product

import com.elsavia.catalog.ui.activities.ProductBaseView
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface ProductBasePresenter<T> : MvpPresenter<ProductBaseView> {
    fun getUserFavoriteStore(favoriteStoreId: String): Pair<String?, String?>
}
