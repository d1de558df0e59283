/*
 * States of a cart operation; PRODUCT_ADDED is its only success state.
 */
package com.elsavia.core.models

enum class CartState {
    IDLE,
    LOADING,
    PRODUCT_ADDED,
    ERROR
}
