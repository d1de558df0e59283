/*
 * Resolves a favorite store id by loading store coordinates synchronously and matching each code
 * against it; the second pair value is always "FRA".
 */
package com.elsavia.catalog.ui.product

import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.activities.ProductBaseView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.core.scope.Scope

class ProductBasePresenterImpl<T>(skope: Scope) : BaseMvpPresenter<ProductBaseView>(skope),
    ProductBasePresenter<ProductBaseView> {

    // Any failure, including an unknown store id, yields no postal code.
    override fun getUserFavoriteStore(favoriteStoreId: String) =
        try {
            // Blocks the calling thread until the IO-dispatched load returns, so a plain value can
            // be returned.
            runBlocking(Dispatchers.IO) {
                storeRepo.getCoordinates()
            }.first { it.code == favoriteStoreId }
                .let { it.postalCode to "FRA" }
        } catch (e: Exception) {
            null to "FRA"
        }
}
