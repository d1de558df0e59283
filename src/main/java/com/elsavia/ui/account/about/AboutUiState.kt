/*
 * Immutable state for the about screen: the CGU dialog's visibility and the displayed version
 * label.
 */
package com.elsavia.ui.account.about

data class AboutUiState(
    val showCGUDialog: Boolean = false,
    val versionName: String? = null
)
