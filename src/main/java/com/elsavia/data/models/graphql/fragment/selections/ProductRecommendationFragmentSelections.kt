/*
 * Selects two non-null leaf fields of a product recommendation: type, typed by
 * ProductRecommendationType, and widgetId as a string.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.ProductRecommendationType

object ProductRecommendationFragmentSelections {
  /**
   * Both entries are leaves, so neither needs __typename or a nested selection list.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = ProductRecommendationType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "widgetId",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
