/*
 * Bundles shipping, delivery, site and postal codes as one immutable value.
 */
package com.elsavia.data.models.graphql.type

data class PromiseInfo(
  val shippingMethodCode: String,
  val deliveryMethodCode: String,
  val deliveryModeCode: String,
  val deliverySiteId: String,
  val postalCode: String
)
