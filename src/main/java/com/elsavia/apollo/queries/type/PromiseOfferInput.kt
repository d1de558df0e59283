/*
 * Input object pairing a required offer id with a required price.
 */
package com.elsavia.apollo.queries.type

data class PromiseOfferInput(
  val id: String,
  val price: InputAmount,
)
