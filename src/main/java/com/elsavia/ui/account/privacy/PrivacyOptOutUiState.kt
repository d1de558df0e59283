package com.elsavia.ui.account.privacy

/**
 * Represents the UI state for the privacy opt-out screen.
 *
 * @param isAnonymousDataEnabled Indicates whether the anonymous data collection is enabled.
 */
data class PrivacyOptOutUiState(
    val isAnonymousDataEnabled: Boolean = true,
)
