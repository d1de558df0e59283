/*
 * Records whether each delivery problem form field passes validation.
 */
package com.elsavia.ui.account.deliveryform

/**
 * Every flag defaults to true, so a new instance marks all fields valid.
 */
data class DeliveryProblemFormValidation(
    val isEmailValid: Boolean = true,
    val isFirstNameValid: Boolean = true,
    val isLastNameValid: Boolean = true,
    val isPhoneValid: Boolean = true,
    val isCommentValid: Boolean = true,
)
