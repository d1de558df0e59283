/*
 * Selects the scalar fields of a search category at the deepest level read: id, label, URL slug,
 * and optional image and redirection URLs.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

object SubSubCategoryFragmentSelections {
  /**
   * Matches SubCategoryFragmentSelections field for field, with the same nullability, but leaves
   * out subCategories. That omission is what ends the category tree at this level.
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
