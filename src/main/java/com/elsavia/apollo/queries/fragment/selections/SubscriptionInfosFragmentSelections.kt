/*
 * Selects the loyalty program a subscription belongs to and the id of its subscription offer.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.ProgramLoyalty

object SubscriptionInfosFragmentSelections {
  /**
   * Both fields are non-null. program is a ProgramLoyalty value read with no sub-selection, so in
   * the schema it is a leaf type such as a scalar or enum.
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
