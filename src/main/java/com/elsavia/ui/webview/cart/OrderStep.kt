/*
 * Declared in checkout order, so each step's ordinal follows that sequence.
 */
package com.elsavia.ui.webview.cart

enum class OrderStep {
    CART, DELIVERY, PAYMENT, CONFIRMATION
}
