/*
 * Presenter contract for the store-info screen, bound to a StoreInfoView and extending the store
 * summary presenter with an appointment link, phone number and favourite-store selection.
 */
package com.elsavia.catalog.ui.store.info

import com.elsavia.catalog.ui.store.StoreSummaryPresenter
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface StoreInfoPresenter : MvpPresenter<StoreInfoView>, StoreSummaryPresenter {
    val appointmentUrl: String
    val storePhoneNumber: String

    fun setFavoriteStore(code: String, callback: () -> Unit)
}
