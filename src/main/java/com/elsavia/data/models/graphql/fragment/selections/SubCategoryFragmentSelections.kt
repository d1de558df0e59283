/*
 * Lists the five scalar fields selected by the subcategory fragment, with the GraphQL type of
 * each, so that Apollo can read and cache the fragment's data.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLString
import com.apollographql.apollo.api.notNull

object SubCategoryFragmentSelections {
  /**
   * imageUrl and redirectionUrl are the nullable fields; id, label and siteUrlPathSlug are wrapped
   * in notNull and must be present.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "siteUrlPathSlug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "redirectionUrl",
      type = GraphQLString.type
    ).build()
  )
}
