/*
 * Holds a postal code and a country name, both required, for a cart input.
 */
package com.elsavia.data.models.graphql.type

data class InputCartAddress(
  val postalCode: String,
  val countryName: String
)
