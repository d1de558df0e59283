/*
 * Declares the two non-null fields of the subscription info fragment: program, typed with
 * ProgramLoyalty, and subscriptionOfferId as a string.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.apollographql.apollo.api.notNull

object SubscriptionInfosFragmentSelections {
  /**
   * Neither field has nested selections, so both are read as single values rather than as objects.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "program",
      type = ProgramLoyalty.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subscriptionOfferId",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
