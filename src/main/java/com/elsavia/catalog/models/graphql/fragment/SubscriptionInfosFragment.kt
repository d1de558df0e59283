/*
 * Holds a required loyalty program and subscription offer id for a parsed fragment.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import com.elsavia.catalog.models.graphql.type.ProgramLoyalty

data class SubscriptionInfosFragment(
  val program: ProgramLoyalty,
  val subscriptionOfferId: String
) : Fragment.Data
