/*
 * Contract for the store info screen, combining HTTP-error, error-handler and store-summary views
 * with presentation and favorite-progress toggles.
 */
package com.elsavia.catalog.ui.store.info

import com.elsavia.catalog.ui.store.StoreSummaryView
import com.elsavia.data.utils.ErrorHandler
import com.elsavia.catalog.ui.views.HttpErrorView
import com.hannesdorfmann.mosby3.mvp.MvpView

interface StoreInfoView : MvpView, HttpErrorView, ErrorHandler.View, StoreSummaryView {
    fun hidePresentationPart()
    fun showFavoriteProgress(show: Boolean)
}
