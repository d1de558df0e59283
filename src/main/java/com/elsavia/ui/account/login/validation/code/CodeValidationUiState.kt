/*
 * Immutable code validation state: request status, source, user name, entered code, an optional
 * alert dialog or toast, and a back flag.
 */
package com.elsavia.ui.account.login.validation.code

import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.designsystem.AlertDialogData
import com.elsavia.data.auth.IdValidationSource
import fr.elsavia.designsystem.toaster.ToastData

/**
 * Defaults start at IDLE, with every other value null and shouldBack false.
 */
data class CodeValidationUiState(
    val apiState: ApiState = ApiState.IDLE,
    val source: IdValidationSource? = null,
    val userName: String? = null,
    val code: String? = null,
    val alertDialogData: AlertDialogData? = null,
    val toastData: ToastData? = null,
    val shouldBack: Boolean = false,
)
