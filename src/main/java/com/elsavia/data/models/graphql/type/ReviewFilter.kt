/*
 * Carries the product, sort order, from and to values for a review query; all four are required,
 * with no defaults.
 */
package com.elsavia.data.models.graphql.type

data class ReviewFilter(
  val productId: String,
  val sortType: ReviewSortType,
  val from: Int,
  val to: Int
)
