/*
 * Describes, as a tree of Apollo CompiledSelection values, which fields the
 * getSuggestedSubscriptions query reads. The top field returns a nullable
 * SuggestedSubscriptionsInfo holding two lists of SubscriptionInfos, and each item in them is
 * expanded through the shared SubscriptionInfos fragment selections. The private lists are the
 * nested levels, and __root is the only public entry into the tree.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.SubscriptionInfosFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.SubscriptionInfos
import com.elsavia.data.models.graphql.type.SuggestedSubscriptionsInfo

object GetSuggestedSubscriptionsQuerySelections {
  /**
   * Each item reads __typename next to the fragment, so the fragment's SubscriptionInfos type
   * condition can be checked against the returned object.
   */
  private val suggestedSubscriptionsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      "SubscriptionInfos",
      listOf("SubscriptionInfos")
    ).selections(
      SubscriptionInfosFragmentSelections.__root
    ).build()

  )

  /**
   * Same selections as suggestedSubscriptionsSelections, but a separate list, so editing one does
   * not change the other.
   */
  private val unsuggestedSubscriptionsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      "SubscriptionInfos",
      listOf("SubscriptionInfos")
    ).selections(
      SubscriptionInfosFragmentSelections.__root
    ).build()

  )

  /**
   * Both fields use list() without notNull(), so the list itself and any of its items may be null.
   */
  private val getSuggestedSubscriptionsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "suggestedSubscriptions",
      type = SubscriptionInfos.type.list()
    ).selections(
      suggestedSubscriptionsSelections
    ).build(),
    CompiledField.Builder(
      name = "unsuggestedSubscriptions",
      type = SubscriptionInfos.type.list()
    ).selections(
      unsuggestedSubscriptionsSelections
    ).build()

  )

  /**
   * Declared last because object properties initialize top to bottom, and an earlier reference
   * would read a list that is not yet set.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getSuggestedSubscriptions",
      type = SuggestedSubscriptionsInfo.type
    ).selections(
      getSuggestedSubscriptionsSelections
    ).build()

  )
}
