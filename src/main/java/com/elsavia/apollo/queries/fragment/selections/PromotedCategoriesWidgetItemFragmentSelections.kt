/*
 * Lists the fields a promoted categories widget item reads, as Apollo compiled selections. Every
 * field is a scalar, so no nested selection lists are needed.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.URI

object PromotedCategoriesWidgetItemFragmentSelections {
  /**
   * Only imageUrl and title are notNull; accessibilityLabel, backgroundImageUrl and redirectUrl
   * may be null in a response.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accessibilityLabel",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "backgroundImageUrl",
      type = URI.type
    ).build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = URI.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "redirectUrl",
      type = URI.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
