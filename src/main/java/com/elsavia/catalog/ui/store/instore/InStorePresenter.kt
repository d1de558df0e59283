/*
 * Declares the MVP presenter contract for the in-store screen, which also acts as a store summary
 * presenter.
 */
package com.elsavia.catalog.ui.store.instore

import android.location.Location
import com.elsavia.catalog.ui.store.StoreSummaryPresenter
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface InStorePresenter : MvpPresenter<InStoreView>, StoreSummaryPresenter {

    /**
     * The location may be null.
     */
    fun loadHeader(location: Location?, storeCode: String)

    fun setFavoriteStore(code: String, callback: () -> Unit)

}
