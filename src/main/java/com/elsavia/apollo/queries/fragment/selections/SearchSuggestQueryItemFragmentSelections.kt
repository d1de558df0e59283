/*
 * Selects one suggested query item: a non-null query object, an optional sticker text and a
 * required display text. Inside query, keyword is nullable, and choices is an optional list of
 * choice facets. Each facet carries __typename and the fields of
 * SearchSuggestChoiceFacetFragmentSelections.__root.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.SearchSuggestChoiceFacet
import com.elsavia.apollo.queries.type.SearchSuggestQuery

public object SearchSuggestQueryItemFragmentSelections {
  private val __choices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchSuggestChoiceFacet",
      possibleTypes = listOf("SearchSuggestChoiceFacet")
    ).selections(
      selections = SearchSuggestChoiceFacetFragmentSelections.__root
    ).build()
  )

  /**
   * choices uses .list() without an outer notNull, so the whole list may be null while no entry in
   * it may be. keyword has no sub-selections because it is a scalar.
   */
  private val __query: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "keyword",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "choices",
      type = SearchSuggestChoiceFacet.type.notNull().list()
    ).selections(
      selections = __choices
    ).build()
  )

  /**
   * Only query and text are non-null here; stickerText may be absent or null without breaking the
   * shape.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "query",
      type = SearchSuggestQuery.type.notNull()
    ).selections(
      selections = __query
    ).build(),
    CompiledField.Builder(
      name = "stickerText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
