/*
 * Screen state: the entries to list and whether a privacy error shows.
 */
package com.elsavia.ui.account.settings

data class SettingsUiState(
    val items: List<SettingItem> = emptyList(),
    val displayPrivacyError: Boolean = false,
)
