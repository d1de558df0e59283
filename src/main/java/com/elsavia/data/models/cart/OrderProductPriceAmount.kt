/*
 * Pairs a numeric amount with its currency and a display string.
 */
package com.elsavia.data.models.cart

data class OrderProductPriceAmount(
    val amount: Double,
    val currency: String,
    val display: String
)
