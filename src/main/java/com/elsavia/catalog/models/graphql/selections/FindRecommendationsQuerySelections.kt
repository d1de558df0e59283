/*
 * Describes, for Apollo, the response shape of the findRecommendations query. The root field takes
 * one variable-bound argument and returns a list whose items are read through __typename and the
 * recommendations fragment.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.fragment.selections.RecommendationsFragmentSelections
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.MerchProductRecommendation

object FindRecommendationsQuerySelections {
  /**
   * Per-item selections, initialized before root because root reads this list when it is built.
   */
  private val findRecommendations: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "MerchProductRecommendation",
          possibleTypes = listOf("MerchProductRecommendation")
      ).selections(RecommendationsFragmentSelections.root).build()
  )

  /**
   * The argument value is the operation variable recommendationInput, resolved at execution time,
   * so the variable name must match one the operation declares. The result type is
   * [MerchProductRecommendation!]!: a non-null list of non-null items.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "findRecommendations",
          type = MerchProductRecommendation.type.notNull().list().notNull()
      ).arguments(listOf(
          CompiledArgument(
              name = "recommendationInput",
          value = CompiledVariable("recommendationInput")
          )
      )).selections(findRecommendations).build()
  )
}
