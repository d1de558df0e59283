/*
 * Holds a numeric value paired with a currency code string.
 */
package com.elsavia.apollo.queries.type

data class InputAmount(
  val value: Double,
  val currencyCode: String
)
