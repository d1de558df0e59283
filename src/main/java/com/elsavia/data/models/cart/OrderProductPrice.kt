/*
 * Cart price is required; catalog and strikeout prices may be null.
 */
package com.elsavia.data.models.cart

data class OrderProductPrice(
    val cart: OrderProductPriceContent,
    val catalog: OrderProductPriceContent?,
    val strikeout: OrderProductPriceAmount?,
)
