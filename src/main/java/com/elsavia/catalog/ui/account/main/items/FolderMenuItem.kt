/*
 * Models a tappable account menu row whose subtitle and update flag stay mutable after
 * construction.
 */
package com.elsavia.catalog.ui.account.main.items

data class FolderMenuItem(
        val title: String,
        val drawableId: Int? = null,
        var subtitle: String? = null,
        var update : Boolean = false,
        val action: (FolderMenuItem) -> Unit
) : AccountMainMenuItem()
