/*
 * Carries five required, non-null strings; no field has a default value.
 */
package com.elsavia.catalog.models.graphql.type

data class PromiseInfo(
  val shippingMethodCode: String,
  val deliveryMethodCode: String,
  val deliveryModeCode: String,
  val deliverySiteId: String,
  val postalCode: String
)
