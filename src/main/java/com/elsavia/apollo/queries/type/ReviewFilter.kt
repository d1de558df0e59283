/*
 * Input selecting one product's reviews by ReviewSortType, with integer from and to bounds.
 */
package com.elsavia.apollo.queries.type

data class ReviewFilter(
  val productId: String,
  val sortType: ReviewSortType,
  val from: Int,
  val to: Int
)
