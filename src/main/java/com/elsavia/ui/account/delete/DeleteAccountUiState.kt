/*
 * Immutable screen state: request status starts at IDLE, and the sent flag starts false.
 */
package com.elsavia.ui.account.delete

import com.elsavia.core.models.ApiState

data class DeleteAccountUiState(
    val apiState: ApiState = ApiState.IDLE,
    val isDeletionRequestSended: Boolean = false
)
