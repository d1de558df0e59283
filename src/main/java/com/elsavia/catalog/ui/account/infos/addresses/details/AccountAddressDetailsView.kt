/*
 * Defines what the address-details screen offers its presenter: current form inputs, read on
 * demand, and callbacks for profile load success, profile load failure and address changes. City
 * fields and error display come from the inherited views.
 */
package com.elsavia.catalog.ui.account.infos.addresses.details

import com.elsavia.data.utils.CountryModel as Country
import com.elsavia.data.utils.Gender
import com.elsavia.catalog.ui.account.infos.city.CityFormView
import com.elsavia.data.utils.ErrorHandler
import com.elsavia.catalog.ui.views.HttpErrorView
import co.jaltalia.identity.sdk.core.models.Profile
import co.jaltalia.identity.sdk.core.models.JaltaLiaError

interface AccountAddressDetailsView : CityFormView, HttpErrorView, ErrorHandler.View {
	val inputFirstName: String?
	val inputLastName: String?
	val inputGender: Gender
	val inputContactPhoneCountry: Country
	val inputContactPhoneNumber: String?

	val inputAddress: String?
	val inputAddressComplement: String?

	fun willBeDefaultAddress(): Boolean

	fun onProfileLoaded(profile: Profile)
	fun onLoadProfileError(error: JaltaLiaError)

	fun notifyAddressChanged()
}
