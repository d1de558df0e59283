/*
 * Immutable country picker state; onCountrySelected has no default, so every construction must
 * supply it.
 */
package com.elsavia.ui.account.details.profiledetails

import com.elsavia.data.utils.CountryModel

data class CountryPickerState(
    val show: Boolean = false,
    val title: String? = null,
    val displayPhoneCode: Boolean = false,
    val onCountrySelected: (CountryModel) -> Unit
)
