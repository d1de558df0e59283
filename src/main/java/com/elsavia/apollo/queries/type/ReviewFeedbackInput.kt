/*
 * Input that pairs a review ID and its ReviewType with one ReviewFeedbackType value.
 */
package com.elsavia.apollo.queries.type

data class ReviewFeedbackInput(
  val reviewId: String,
  val reviewType: ReviewType,
  val feedbackType: ReviewFeedbackType
)
