/*
 * Groups context, flags and cart into one sponsored-tracking payload object.
 */
package com.elsavia.data.models.cart

data class OrderSponsoredTracking(
    val context: OrderSponsoredTrackingContext,
    val flags: OrderSponsoredTrackingFlags,
    val cart: OrderSponsoredTrackingCart
)
