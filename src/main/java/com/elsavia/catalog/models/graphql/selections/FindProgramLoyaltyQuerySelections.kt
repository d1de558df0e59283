/*
 * Describes the response shape of the findProgramLoyalty query as Apollo compiled selections: one
 * ProgramLoyaltySubscription object built from the nested selections below.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.fragment.selections.ProgramLoyaltySubscriptionFragmentSelections
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.ProgramLoyaltySubscription

object FindProgramLoyaltyQuerySelections {
  /**
   * Requests __typename next to the fragment, so the returned object's concrete type can be
   * matched against the fragment's type condition, ProgramLoyaltySubscription.
   */
  private val findProgramLoyalty: List<CompiledSelection> = listOf(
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
   * The field takes no arguments, and its type lacks notNull, so it may resolve to null.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "findProgramLoyalty",
          type = ProgramLoyaltySubscription.type
      ).selections(findProgramLoyalty).build()
  )
}
