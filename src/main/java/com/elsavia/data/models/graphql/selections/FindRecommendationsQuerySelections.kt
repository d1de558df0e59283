/*
 * Describes the response shape of the recommendations query. findRecommendations, driven by the
 * recommendationInput variable, returns a non-null list of non-null MerchProductRecommendation
 * objects carrying the MerchProductRecommendationFragment fields.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.MerchProductRecommendationFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.MerchProductRecommendation
import com.elsavia.data.models.graphql.type.Query

object FindRecommendationsQuerySelections {
  /**
   * __typename is selected beside the fragment. The fragment's possible-types list names only
   * MerchProductRecommendation, so it applies to each item of that type.
   */
  private val __findRecommendations: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
  CompiledFragment.Builder("MerchProductRecommendation", listOf("MerchProductRecommendation")).selections(MerchProductRecommendationFragmentSelections.__root).build()
  )

  /**
   * Only the selected fragment differs from the in-store variant of this query. The field, its
   * argument and its list typing are the same.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("findRecommendations", MerchProductRecommendation.type.notNull().list().notNull()).arguments(listOf(
      CompiledArgument.Builder(Query.__findRecommendations_recommendationInput).value(
        CompiledVariable("recommendationInput")
      ).build()
    )).selections(__findRecommendations).build()
  )
}
