package com.elsavia.ui.account.details.identifier

import android.os.Bundle

import com.elsavia.core.models.ApiState

internal fun resetAndNavigateToLogout(viewModel: ProfileIdentifierViewModel) {
    // Clears the API state before leaving for the logout route.
    viewModel._uiState.value = viewModel._uiState.value.copy(
        apiState = ApiState.IDLE
    )
    viewModel.deepLinkManager.navigate(internalPath = "logout", arguments =
    Bundle().apply {
        putBoolean("logout_redirect", true)
    })
}
