/*
 * Sign-out row made of a label and a callback that receives this item.
 */
package com.elsavia.catalog.ui.account.main.items

data class LogoutMenuItem(
        val title: String,
        val action: (LogoutMenuItem) -> Unit
) : AccountMainMenuItem()
