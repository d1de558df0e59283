/*
 * Describes when a country picker is visible, its optional title, whether phone codes show, and
 * the callback for the chosen country.
 */
package com.elsavia.ui.account.details.identifier

import com.elsavia.data.utils.CountryModel

data class CountryPickerState(
    val show: Boolean = false,
    val title: String? = null,
    val displayPhoneCode: Boolean = false,
    val onCountrySelected: (CountryModel) -> Unit
)
