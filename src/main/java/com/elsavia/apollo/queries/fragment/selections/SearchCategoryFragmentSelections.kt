/*
 * Lists the search-category fragment's fields: required id, label and siteUrlPathSlug strings,
 * optional imageUrl and redirectionUrl, and a required list of subcategories. Each subcategory
 * reads __typename and spreads the sub-category fragment's root under a SearchCategory condition,
 * so child categories are read with that fragment's fields rather than this one's.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.SearchCategory

public object SearchCategoryFragmentSelections {
  /**
   * Declared first because __root embeds it. Each element must report __typename SearchCategory
   * for the spread to apply.
   */
  private val __subCategories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchCategory",
      possibleTypes = listOf("SearchCategory")
    ).selections(
      selections = SubCategoryFragmentSelections.__root
    ).build()
  )

  /**
   * imageUrl and redirectionUrl may be null. subCategories is [SearchCategory!]!, so an empty list
   * is valid but a null element is not.
   */
  public val __root: List<CompiledSelection> = listOf(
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
