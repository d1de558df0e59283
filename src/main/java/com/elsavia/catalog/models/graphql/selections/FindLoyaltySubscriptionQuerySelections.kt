/*
 * Describes, for Apollo, the response shape of the findLoyaltySubscription query: one Loyalty
 * object, selected through __typename and the fields of the loyalty fragment.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.fragment.selections.LoyaltyFragmentSelections
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.Loyalty

object FindLoyaltySubscriptionQuerySelections {
  /**
   * The fragment applies only when __typename equals Loyalty, its single possible type.
   */
  private val findLoyaltySubscription: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Loyalty",
          possibleTypes = listOf("Loyalty")
      ).selections(LoyaltyFragmentSelections.root).build()
  )

  /**
   * Loyalty.type has no notNull here, so the field is nullable and the query may resolve to null.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "findLoyaltySubscription",
          type = Loyalty.type
      ).selections(findLoyaltySubscription).build()
  )
}
