/*
 * Carries the negative and positive vote counts for a review.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class ReviewFeedbackFragment(
  val nbNegativeVotes: Int,
  val nbPositiveVotes: Int
) : Fragment.Data
