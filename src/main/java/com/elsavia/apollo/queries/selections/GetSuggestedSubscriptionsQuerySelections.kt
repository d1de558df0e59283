/*
 * Describes the selection set of the suggested subscriptions query, which takes no arguments. The
 * nullable getSuggestedSubscriptions object holds suggestedSubscriptions, whose items are read
 * through __typename and a fragment on SubscriptionInfos.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.SubscriptionInfosFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.SubscriptionInfos
import com.elsavia.apollo.queries.type.SuggestedSubscriptionsInfo

public object GetSuggestedSubscriptionsQuerySelections {
  /**
   * Per-item selections; the fields come from SubscriptionInfosFragmentSelections.__root and apply
   * when __typename is SubscriptionInfos.
   */
  private val suggestedSubscriptions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SubscriptionInfos",
      possibleTypes = listOf(
        "SubscriptionInfos"
      )
    ).selections(SubscriptionInfosFragmentSelections.__root).build()
  )

  /**
   * Only list() is applied, without notNull(), so the type is [SubscriptionInfos]: both the list
   * and each item in it may be null.
   */
  private val getSuggestedSubscriptions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "suggestedSubscriptions",
      type = SubscriptionInfos.type.list()
    ).selections(suggestedSubscriptions).build()
  )

  /**
   * The root field is nullable as well, so the whole result may be null before
   * suggestedSubscriptions is even reached.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getSuggestedSubscriptions",
      type = SuggestedSubscriptionsInfo.type
    ).selections(getSuggestedSubscriptions).build()
  )
}
