/*
 * Describes the category details of a search context: a non-null category string and a hierarchy
 * list whose entries are expanded with the SearchCategory fragment fields. __hierarchy is declared
 * before __root because object properties initialize in declaration order and __root reads it.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.SearchCategory

object SearchContextCategoryDetailsFragmentSelections {
  private val __hierarchy: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchCategory",
      possibleTypes = listOf("SearchCategory")
    ).selections(SearchCategoryFragmentSelections.__root).build()
  )

  /**
   * hierarchy is typed [SearchCategory!]!, so neither the list nor any entry may be null, though
   * the list may be empty; each entry gets the __hierarchy selections.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "category",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hierarchy",
      type = SearchCategory.type.notNull().list().notNull()
    ).selections(__hierarchy).build()
  )
}
