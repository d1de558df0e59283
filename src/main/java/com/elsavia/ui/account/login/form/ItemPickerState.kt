/*
 * Describes an item picker: whether it is shown, an optional title, the string items, and the
 * selection callback.
 */
package com.elsavia.ui.account.login.form

data class ItemPickerState(
    val show: Boolean = false,
    val title: String? = null,
    val itemsList: List<String> = emptyList(),
    val displaySections: Boolean = false,
    val onItemSelected: (String) -> Unit,
)
