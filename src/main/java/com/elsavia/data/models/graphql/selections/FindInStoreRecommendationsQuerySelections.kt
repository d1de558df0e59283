/*
 * Describes the response shape of the in-store recommendations query. findRecommendations, bound
 * to the recommendationInput variable, returns a non-null list of non-null
 * MerchProductRecommendation objects read through the in-store fragment. It uses the same schema
 * field and argument as FindRecommendationsQuerySelections. The two differ only in the fields each
 * item carries.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.MerchInStoreProductRecommendationFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.MerchProductRecommendation
import com.elsavia.data.models.graphql.type.Query

object FindInStoreRecommendationsQuerySelections {
  private val __findRecommendations: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
  CompiledFragment.Builder("MerchProductRecommendation", listOf("MerchProductRecommendation")).selections(MerchInStoreProductRecommendationFragmentSelections.__root).build()
  )

  /**
   * The argument definition comes from Query, and its value is read from the operation variables
   * at run time rather than fixed here. An empty list is a valid result, but a null list or a null
   * item is not.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("findRecommendations", MerchProductRecommendation.type.notNull().list().notNull()).arguments(listOf(
      CompiledArgument.Builder(Query.__findRecommendations_recommendationInput).value(
        CompiledVariable("recommendationInput")
      ).build()
    )).selections(__findRecommendations).build()
  )
}
