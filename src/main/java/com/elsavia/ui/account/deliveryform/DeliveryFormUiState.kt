/*
 * Immutable state of the delivery-problem form screen, holding request status, per-field error
 * flags, invoice and order data, toast content and the form with its validation; the defaults
 * describe an idle, empty form.
 */
package com.elsavia.ui.account.deliveryform

import com.elsavia.core.models.ApiState

import fr.elsavia.designsystem.toaster.ToastData

data class DeliveryFormUiState(
    val apiState: ApiState = ApiState.IDLE,
    val errorMessage: String? = null,
    val address: String? = null,
    val isErrorLastName: Boolean = false,
    val isErrorFirstName: Boolean = false,
    val isErrorEmail: Boolean = false,
    val isErrorPhone: Boolean = false,
    val isErrorComment: Boolean = false,
    val invoiceUrls: List<String>? = null,
    val orderId: String? = null,
    val isFormSent: Boolean = false,
    val toastData: ToastData? = null,
    val form: DeliveryProblemForm = DeliveryProblemForm(),
    val formValidation: DeliveryProblemFormValidation = DeliveryProblemFormValidation(),
)
