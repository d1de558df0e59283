/*
 * Pairs one price's with-tax and without-tax amounts, both required.
 */
package com.elsavia.data.models.cart

data class OrderProductPriceContent(
    val withTax: OrderProductPriceAmount,
    val withoutTax: OrderProductPriceAmount
)
