/*
 * Tracking flags block, holding just a required os string.
 */
package com.elsavia.data.models.cart

data class OrderSponsoredTrackingFlags(val os: String)
