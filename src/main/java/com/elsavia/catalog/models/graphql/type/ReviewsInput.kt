/*
 * Immutable value holder whose four fields are all required, with no defaults or checks.
 */
package com.elsavia.catalog.models.graphql.type

data class ReviewsInput(
  val productId: String,
  val sort: String,
  val limit: Int,
  val offset: Int,
)
