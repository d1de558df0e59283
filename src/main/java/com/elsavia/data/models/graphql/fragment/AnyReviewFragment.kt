/*
 * Holds a review fragment result made of the __typename string and two optional branches, each
 * carrying its own __typename and one nested review fragment; either branch may be null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

public data class AnyReviewFragment(
  public val __typename: String,
  public val onTesterReview: OnTesterReview?,
  public val onClientReview: OnClientReview?,
) : Fragment.Data {
  public data class OnClientReview(
    public val __typename: String,
    public val clientReviewFragment: ClientReviewFragment,
  )

  public data class OnTesterReview(
    public val __typename: String,
    public val testerReviewFragment: TesterReviewFragment,
  )
}
