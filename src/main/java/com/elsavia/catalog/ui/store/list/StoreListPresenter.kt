/*
 * Presenter contract for the store list: a Mosby MVP presenter bound to StoreListView that fetches
 * stores by optional coordinates and checks in from a Location.
 */
package com.elsavia.catalog.ui.store.list

import android.location.Location

import com.elsavia.catalog.ui.store.StoresCommonPresenter
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface StoreListPresenter : StoresCommonPresenter, MvpPresenter<StoreListView> {
    var isLocationPermissionAlreadyAsked: Boolean
    fun isFirstRequest(): Boolean
    fun fetchStores(lat: Double?, lon: Double?, isSearch: Boolean=false)
    fun checkInStore(location: Location)
}
