/*
 * Holds the toolbar title, back arrow visibility, cart count and order step.
 */
package com.elsavia.ui.webview.cart

data class CartUiState(
    val title: String = "",
    val isBackButtonVisible: Boolean = false,
    val cartCount: Int = 0,
    val orderStep: OrderStep = OrderStep.CART
)
