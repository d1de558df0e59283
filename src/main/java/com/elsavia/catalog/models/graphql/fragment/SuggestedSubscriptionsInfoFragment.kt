/*
 * Holds a fragment of two nullable lists of subscription entries, where each entry keeps its
 * __typename beside a SubscriptionInfosFragment parsed from the same JSON object.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment

@Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "unused",
  "REDUNDANT_PROJECTION",
  "DEPRECATION"
)
data class SuggestedSubscriptionsInfoFragment(
  val suggestedSubscriptions: List<SuggestedSubscription?>?,
  val unsuggestedSubscriptions: List<UnsuggestedSubscription?>?
) : Fragment.Data {
  data class SuggestedSubscription(
    val __typename: String,
    val subscriptionInfosFragment: SubscriptionInfosFragment
  )
  data class UnsuggestedSubscription(
    val __typename: String,
    val subscriptionInfosFragment: SubscriptionInfosFragment
  )
}
