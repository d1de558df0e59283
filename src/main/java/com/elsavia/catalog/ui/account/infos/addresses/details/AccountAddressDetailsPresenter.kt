/*
 * Contract for the address-details presenter: profile loading, address creation, modification and
 * deletion, plus city lookup inherited from CityFormPresenter.
 */
package com.elsavia.catalog.ui.account.infos.addresses.details

import com.elsavia.catalog.ui.account.infos.city.CityFormPresenter
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import co.jaltalia.identity.sdk.core.models.ProfileAddress

interface AccountAddressDetailsPresenter : MvpPresenter<AccountAddressDetailsView>, CityFormPresenter {
    fun loadProfile()
    fun createAddress()
    fun modifyAddress()
    fun deleteAddress()

    fun setCurrentProfileAddress(model: ProfileAddress?)
}
