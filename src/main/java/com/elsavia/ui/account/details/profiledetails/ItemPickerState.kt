/*
 * Immutable string item picker state; onItemSelected has no default, so every construction must
 * supply it.
 */
package com.elsavia.ui.account.details.profiledetails

data class ItemPickerState(
    val show: Boolean = false,
    val title: String? = null,
    val itemsList: List<String> = listOf(),
    val displaySections: Boolean = false,
    val onItemSelected: (String) -> Unit
)
