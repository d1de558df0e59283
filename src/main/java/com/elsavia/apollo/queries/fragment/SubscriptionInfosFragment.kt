/*
 * Holds a loyalty program and a subscription offer id, both required.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.ProgramLoyalty

data class SubscriptionInfosFragment(
  val program: ProgramLoyalty,
  val subscriptionOfferId: String,
) : Fragment.Data
