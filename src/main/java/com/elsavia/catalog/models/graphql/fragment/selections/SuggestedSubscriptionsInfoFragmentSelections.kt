/*
 * Describes a fragment holding two lists of subscription infos, one suggested and one not. Each
 * list element is read by requesting __typename and spreading
 * SubscriptionInfosFragmentSelections.root, so both lists share the program and offer-id fields
 * defined there. The private lists must stay above root, which embeds them when the object
 * initializes.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.SubscriptionInfos

object SuggestedSubscriptionsInfoFragmentSelections {
  /**
   * Element selection for suggestedSubscriptions. The spread applies only when the type name is
   * SubscriptionInfos.
   */
  private val suggestedSubscriptions: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledFragment.Builder(
                  typeCondition = "SubscriptionInfos",
                  possibleTypes = listOf("SubscriptionInfos")
              )
              .selections(
                  selections = SubscriptionInfosFragmentSelections.root
              )
              .build()
      )

  /**
   * Same entries as suggestedSubscriptions, held separately for the unsuggested list.
   */
  private val unsuggestedSubscriptions: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledFragment.Builder(
                  typeCondition = "SubscriptionInfos",
                  possibleTypes = listOf("SubscriptionInfos")
              )
              .selections(
                  selections = SubscriptionInfosFragmentSelections.root
              )
              .build()
      )

  /**
   * Both fields use list() without notNull, so each list and each of its elements may be null. For
   * example, a response with suggestedSubscriptions null and unsuggestedSubscriptions empty still
   * matches.
   */
  val root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
                  name = "suggestedSubscriptions",
                  type = SubscriptionInfos.type.list()
              )
              .selections(
                  selections = suggestedSubscriptions
              )
              .build(),
          CompiledField.Builder(
                  name = "unsuggestedSubscriptions",
                  type = SubscriptionInfos.type.list()
              )
              .selections(
                  selections = unsuggestedSubscriptions
              )
              .build()
      )
}
