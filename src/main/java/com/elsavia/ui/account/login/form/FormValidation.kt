/*
 * Holds one validity flag per form field, including the delivery address fields; every flag
 * defaults to true, so a fresh instance reports no errors.
 */
package com.elsavia.ui.account.login.form

data class FormValidation(
    val isGenderValid: Boolean = true,
    val isFirstNameValid: Boolean = true,
    val isLastNameValid: Boolean = true,
    val isAddressValid: Boolean = true,
    val isCityValid: Boolean = true,
    val isZipCodeValid: Boolean = true,
    val isPhoneValid: Boolean = true,
    val isEmailValid: Boolean = true,
    val isSiretValid: Boolean = true,
    val isSocialReasonValid: Boolean = true,
    val isDeliveryAddressValid: Boolean = true,
    val isDeliveryZipCodeValid: Boolean = true
)
