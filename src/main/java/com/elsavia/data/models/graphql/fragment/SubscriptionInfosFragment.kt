/*
 * Holds one subscription's loyalty program and offer identifier from a GraphQL response.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.ProgramLoyalty

data class SubscriptionInfosFragment(
  val program: ProgramLoyalty,
  val subscriptionOfferId: String
) : Fragment.Data
