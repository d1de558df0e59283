/*
 * Declares what the account-details screen asks of its presenter: loading and updating the
 * profile, email and phone checks, a billing address built from form input and the deletion URL,
 * plus every city-form operation.
 */
package com.elsavia.catalog.ui.account.infos

import com.elsavia.catalog.ui.account.infos.city.CityFormPresenter
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import co.jaltalia.identity.sdk.core.models.Profile
import co.jaltalia.identity.sdk.core.models.ProfileAddress

interface AccountDetailsPresenter : MvpPresenter<AccountDetailsView>, CityFormPresenter {
    fun hasEmail(): Boolean
    fun hasPhoneNumber(): Boolean
    fun loadCredentials()
    val deleteAccountUrl: String
    fun createProfileAddress(isDefault: Boolean): ProfileAddress?
    fun updateProfile(profile: Profile)
    fun profileEmail(): String?
    fun profilePhoneNumber(): String?
    val profile: Profile?
}
