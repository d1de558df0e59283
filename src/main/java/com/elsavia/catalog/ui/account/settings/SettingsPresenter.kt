/*
 * Presenter contract for the settings screen: a single request to load the user's favorite store.
 */
package com.elsavia.catalog.ui.account.settings

import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface SettingsPresenter : MvpPresenter<SettingsView> {

    fun loadFavoriteStore()
}
