/*
 * Holds picker sheet settings; the selection callback has no default, so every instance must
 * supply one.
 */
package com.elsavia.ui.account.login.form

import com.elsavia.data.utils.CountryModel

data class CountryPickerState(
    val show: Boolean = false,
    val title: String? = null,
    val displayPhoneCode: Boolean = false,
    val onCountrySelected: (CountryModel) -> Unit,
)
