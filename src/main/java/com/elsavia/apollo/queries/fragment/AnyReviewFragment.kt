/*
 * Holds a review's __typename plus nullable branches, each wrapping fragment data for the tester
 * or client review type.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class AnyReviewFragment(
  val __typename: String,
  val onTesterReview: OnTesterReview?,
  val onClientReview: OnClientReview?
) : Fragment.Data {
  data class OnTesterReview(
    val __typename: String,
    val testerReviewFragment: TesterReviewFragment
  )

  data class OnClientReview(
    val __typename: String,
    val clientReviewFragment: ClientReviewFragment
  )
}
