/*
 * Presenter contract for the addresses screen: loading the profile and marking one address as the
 * favorite.
 */
package com.elsavia.catalog.ui.account.infos.addresses

import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import co.jaltalia.identity.sdk.core.models.ProfileAddress

interface AccountAddressesPresenter : MvpPresenter<AccountAddressesView> {
    fun loadProfile()

    fun setFavoriteProfileAddress(address: ProfileAddress)
}
