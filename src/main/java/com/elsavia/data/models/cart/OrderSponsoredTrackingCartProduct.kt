/*
 * One tracked cart line: a required id, an optional price string and an optional quantity.
 */
package com.elsavia.data.models.cart

data class OrderSponsoredTrackingCartProduct(
    val id: String,
    val price: String? = null,
    val quantity: Int? = null
)
