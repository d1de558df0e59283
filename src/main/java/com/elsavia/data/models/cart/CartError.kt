/*
 * Lists cart error codes, each entry carrying its own name as its errorCode string.
 */
package com.elsavia.data.models.cart

enum class CartError(val errorCode: String) {
    CART_052("CART_052"),
    CART_059("CART_059"),
    CART_060("CART_060"),
    CART_063("CART_063"),
    CART_064("CART_064"),
    CART_062("CART_062"),
    CART_065("CART_065"),
    CART_066("CART_066"),
    CART_002("CART_002"),
    CART_006("CART_006")
}
