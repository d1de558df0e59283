/*
 * Declares the contract for the account details screen: callbacks that receive a profile,
 * credentials or a credentials error, read-only properties for the current form values, and
 * toggles for the phone number error.
 */
package com.elsavia.catalog.ui.account.infos

import com.elsavia.data.utils.CountryModel as Country
import com.elsavia.data.utils.Gender
import com.elsavia.catalog.ui.account.infos.city.CityFormView
import com.elsavia.data.utils.ErrorHandler
import com.elsavia.catalog.ui.views.HttpErrorView
import co.jaltalia.identity.sdk.core.models.Profile

interface AccountDetailsView : CityFormView, HttpErrorView, ErrorHandler.View {
    fun displayAccountAddresses()

    fun attachCredentials(profile: Profile?)

    fun onProfileLoaded(profile: Profile)

    fun onProfileUpdated()

    fun onLoadCredentialsError(description: String)

    /**
     * Gender and phone country are non-null, unlike the text inputs, so every implementer must
     * always supply a value for them.
     */
    val inputGender: Gender

    val inputFirstName: String?

    val inputLastName: String?

    val inputAddress: String?

    val inputAddressComplement: String?

    val inputContactPhoneNumber: String?

    val inputContactPhoneCountry: Country

    fun showPhoneNumberError()

    fun hidePhoneNumberError()
}
