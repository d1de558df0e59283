/*
 * Pairs an offer id with a typology string, and both are required.
 */
package com.elsavia.data.models.graphql.type

data class InputCartAppleCarePlusService(
  val offerId: String,
  val typology: String
)
