package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

/**
 * __typename plus the generic review fields, all read from one JSON object.
 */
data class TesterReviewFragment(
  val __typename: String,
  val genericReviewFragment: GenericReviewFragment
) : Fragment.Data
