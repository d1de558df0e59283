/*
 * Tracked cart: an optional order id, serialized as order_id, and a product list.
 */
package com.elsavia.data.models.cart

import com.google.gson.annotations.SerializedName

data class OrderSponsoredTrackingCart(
    @SerializedName("order_id")
    val orderId: String? = null,
    val products: List<OrderSponsoredTrackingCartProduct>
)
