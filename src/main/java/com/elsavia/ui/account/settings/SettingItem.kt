/*
 * Pairs one settings entry's kind with the text shown for it.
 */
package com.elsavia.ui.account.settings

data class SettingItem(
    val type: SettingItemType,
    val label: String,
)
