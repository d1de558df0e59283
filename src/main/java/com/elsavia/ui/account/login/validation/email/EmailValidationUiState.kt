/*
 * Immutable email validation state holding request status, source, and an optional alert dialog or
 * toast.
 */
package com.elsavia.ui.account.login.validation.email

import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.designsystem.AlertDialogData
import com.elsavia.data.auth.IdValidationSource
import fr.elsavia.designsystem.toaster.ToastData

/**
 * Starts in LOADING rather than IDLE; every other field defaults to null.
 */
data class EmailValidationUiState(
    val apiState: ApiState = ApiState.LOADING,
    val source: IdValidationSource? = null,
    val alertDialogData: AlertDialogData? = null,
    val toastData: ToastData? = null,
)
