/*
 * Describes a search category: its id, optional image, label, URL slug, optional redirection URL
 * and child categories. Children are read with SubSubCategoryFragmentSelections.__root, which has
 * the same scalar fields but no subCategories. The tree therefore stops at a category and its
 * direct children, and grandchildren are never selected.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.SearchCategory

object SubCategoryFragmentSelections {
  /**
   * Used for each child in subCategories. __typename is read so the SearchCategory fragment can be
   * matched before the shared fields apply.
   */
  private val __subCategories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchCategory",
      possibleTypes = listOf(
        "SearchCategory"
      )
    ).selections(
      selections = SubSubCategoryFragmentSelections.__root
    ).build()
  )

  /**
   * id, label and siteUrlPathSlug are non-null, while imageUrl and redirectionUrl may be null. The
   * type of subCategories is [SearchCategory!]!, so a category with no children must return an
   * empty list rather than null.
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
    ).build(),
    CompiledField.Builder(
      name = "subCategories",
      type = SearchCategory.type.notNull().list().notNull()
    ).selections(
      selections = __subCategories
    ).build()
  )
}
