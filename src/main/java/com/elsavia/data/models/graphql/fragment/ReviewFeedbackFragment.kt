package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Both vote counts are non-nullable Ints, so neither field can hold null.
 */
data class ReviewFeedbackFragment(
  val nbNegativeVotes: Int,
  val nbPositiveVotes: Int,
) : Fragment.Data
