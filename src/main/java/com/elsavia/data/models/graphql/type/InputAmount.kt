/*
 * GraphQL input pairing a numeric amount with its currency code, both required.
 */
package com.elsavia.data.models.graphql.type

data class InputAmount(
  val value: Double,
  val currencyCode: String,
)
