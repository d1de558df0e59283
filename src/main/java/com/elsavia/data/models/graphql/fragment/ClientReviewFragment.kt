/*
 * Pairs the GraphQL __typename with the fields that GenericReviewFragment reads.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class ClientReviewFragment(
  val __typename: String,
  val genericReviewFragment: GenericReviewFragment
) : Fragment.Data
