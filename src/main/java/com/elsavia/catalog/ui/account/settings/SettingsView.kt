/*
 * Callbacks that SettingsPresenterImpl drives. The titled onError overloads the fragment
 * implements come from HttpErrorView.
 */
package com.elsavia.catalog.ui.account.settings

import com.elsavia.catalog.ui.store.info.StoreViewModel
import com.elsavia.catalog.ui.views.HttpErrorView
import com.hannesdorfmann.mosby3.mvp.MvpView

interface SettingsView : MvpView, HttpErrorView {

    fun hideFavoriteStorePart()

    fun onError()

    fun onStoreLoaded(store: StoreViewModel)
}
