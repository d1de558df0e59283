/*
 * Declares what the home screen's presenter offers on top of Mosby's MvpPresenter for
 * HomeFragmentView: session checks, fetches for header, user name and recent products, history
 * removal, and a first-visit flag.
 */
package com.elsavia.catalog.ui.home

import android.location.Location

import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface HomeFragmentPresenter : MvpPresenter<HomeFragmentView> {
    fun getUrlForAdictiz(url: String, key: String): String
    fun isAccountCompleted(): Boolean
    fun isLogged(): Boolean
    fun fetchLastProducts()
    fun deleteFromHistory(sapId: String?)
    fun fetchHomeHeader(location: Location?)
    fun fetchUserName()
    fun fetchMileRixHome(light: Boolean)
    var isFirstTimeOnHome: Boolean
    fun hasAFavoriteStore(): Boolean

}
