/*
 * Immutable navigation bar state; by default the bar is visible with HOME selected, the cart empty
 * and AI enabled.
 */
package com.elsavia.core.ui.compose.navbar

data class NavBarUiState(
    val isVisible: Boolean = true,
    val isKeyboardOpen: Boolean = false,
    val selectedItem: NavBarItem = NavBarItem.HOME,
    val itemsInCart: Int = 0,
    val isAiEnabled: Boolean = true,
    val showTooltip: Boolean = false,
    val scrollTop: Boolean = false,
)
