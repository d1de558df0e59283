/*
 * Lists the two non-null fields of a subscription info fragment, a loyalty program value and an
 * offer id. program has no selection list attached, so it is read as a leaf value.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.ProgramLoyalty

object SubscriptionInfosFragmentSelections {
  val root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
                  name = "program",
                  type = ProgramLoyalty.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "subscriptionOfferId",
                  type = GraphQLString.type.notNull()
              )
              .build()
      )
}
