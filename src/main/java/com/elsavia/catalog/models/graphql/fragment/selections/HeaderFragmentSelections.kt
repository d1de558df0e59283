/*
 * Selects the fields of a header: its __typename, an optional loyalty subscription shaped by the
 * shared subscription selection, and the base header fields, which are spread in through a
 * fragment on Header.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.ProgramLoyaltySubscription

object HeaderFragmentSelections {
  /**
   * Nested selection for programLoyalty, pairing __typename with a fragment on
   * ProgramLoyaltySubscription.
   */
  private val __programLoyalty: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProgramLoyaltySubscription",
      possibleTypes = listOf("ProgramLoyaltySubscription")
    ).selections(ProgramLoyaltySubscriptionFragmentSelections.root).build()
  )

  /**
   * The root-level __typename is what lets the trailing Header fragment decide whether the base
   * header fields apply to the object received; programLoyalty itself may be null.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "programLoyalty",
      type = ProgramLoyaltySubscription.type
    ).selections(__programLoyalty).build(),
    CompiledFragment.Builder(
      typeCondition = "Header",
      possibleTypes = listOf(
            "Header")
    ).selections(BaseHeaderFragmentSelections.root).build()
  )
}
