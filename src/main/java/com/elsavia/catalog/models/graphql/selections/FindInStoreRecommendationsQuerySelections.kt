/*
 * Compiled selections for a query that returns product recommendations for one input object, with
 * the fields of each recommendation supplied by the shared in-store recommendations fragment.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.fragment.selections.InStoreRecommendationsFragmentSelections
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.MerchProductRecommendation

internal object FindInStoreRecommendationsQuerySelections {
  /**
   * __typename is selected with the fragment, whose only possible type is
   * MerchProductRecommendation, so each list element can be matched to it.
   */
  private val findRecommendations: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MerchProductRecommendation",
      possibleTypes = listOf(
        "MerchProductRecommendation"
      )
    ).selections(InStoreRecommendationsFragmentSelections.root).build()
  )
  
  /**
   * The whole recommendationInput is passed as one operation variable, so its inner fields do not
   * appear in this tree. The result is a non-null list of non-null recommendations.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "findRecommendations", 
      type = MerchProductRecommendation.type.notNull().list().notNull()
    ).arguments(
      listOf(
        CompiledArgument(
          name = "recommendationInput",
          value = CompiledVariable("recommendationInput")
        )
      )
    ).selections(findRecommendations).build()
  )
}
