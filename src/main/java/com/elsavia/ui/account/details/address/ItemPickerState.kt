/*
 * Describes an item picker: visibility, optional title, string options and selection callback.
 */
package com.elsavia.ui.account.details.address

/**
 * onItemSelected has no default, so every caller must supply it.
 */
data class ItemPickerState(
    val show: Boolean = false,
    val title: String? = null,
    val itemsList: List<String> = emptyList(),
    val displaySections: Boolean = false,
    val onItemSelected: (String) -> Unit,
)
