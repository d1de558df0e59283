package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

// THIS FILE IS GENERATED; DO NOT EDIT
//
// Please import the generated models instead
data class ClientReviewFragment(
  val __typename: String,
  val genericReviewFragment: GenericReviewFragment,
) : Fragment.Data
