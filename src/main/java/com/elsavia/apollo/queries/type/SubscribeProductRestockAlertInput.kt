/*
 * Carries the required offerId and email for a product restock alert subscription input.
 */
package com.elsavia.apollo.queries.type

data class SubscribeProductRestockAlertInput(
  val offerId: String,
  val email: String,
)
