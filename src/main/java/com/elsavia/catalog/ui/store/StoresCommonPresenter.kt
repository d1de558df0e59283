/*
 * Presenter contract shared by store screens, covering view attachment, campaign fetching and
 * queries about the user's account and favorite store.
 */
package com.elsavia.catalog.ui.store

interface StoresCommonPresenter {

    fun attachView(view: StoresCommonView)

    fun detachView(retainInstance: Boolean)

    fun fetchMileRixStoresInfo(loader: Boolean = false)

    val favoriteStoreCode: String?

    fun hasAFavoriteStore(): Boolean {
        // isNullOrBlank treats null, empty and whitespace-only codes alike, so a code of "  "
        // gives false.
        return !this.favoriteStoreCode.isNullOrBlank()
    }

    fun hasCompleteAccount(): Boolean
    fun isUserLoggedIn(): Boolean

    fun getUrlForAdictiz(urlV2: String, key: String): String
}
