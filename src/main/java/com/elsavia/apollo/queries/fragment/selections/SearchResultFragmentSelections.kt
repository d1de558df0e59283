/*
 * Describes, as Apollo compiled selections, which fields a search result fragment reads: keyword,
 * searchId, the targeted index name and sort presets directly, plus nested objects for active
 * filters, filters, redirection, items, paging and context. Each nested object list first selects
 * __typename and then an inline fragment whose type condition names that object's type, handing
 * the remaining fields to that type's own selections object. Only __root is public and the private
 * lists feed it; since object properties initialize top to bottom, those lists must stay declared
 * above __root.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLInt
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.SearchActiveFilters
import com.elsavia.apollo.queries.type.SearchContext
import com.elsavia.apollo.queries.type.SearchExternalRedirection
import com.elsavia.apollo.queries.type.SearchFilters
import com.elsavia.apollo.queries.type.SearchItem
import com.elsavia.apollo.queries.type.SearchPageInfo
import com.elsavia.apollo.queries.type.SearchResult
import com.elsavia.apollo.queries.type.SearchSortPreset

object SearchResultFragmentSelections {
  /**
   * Selection for activeFilters: __typename is read so the returned object can be matched against
   * the SearchActiveFilters condition, a pattern that __filters, __pageInfo and __context repeat
   * with their own types.
   */
  private val __activeFilters: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledFragment.Builder(
      typeCondition = "SearchActiveFilters",
      possibleTypes = listOf("SearchActiveFilters")
  )
  .selections(SearchActiveFiltersFragmentSelections.__root)
  .build()
  )

  /**
   * Applied only when an externalRedirection object is a SearchExternalRedirectionWebview; it sits
   * inside that fragment, so it needs no __typename of its own.
   */
  private val __onSearchExternalRedirectionWebview: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "uri",
      type = GraphQLString.type.notNull()
  ).build()
  )

  /**
   * Selection for the nullable externalRedirection: any other redirection type yields only
   * __typename, and a null value has nothing selected.
   */
  private val __externalRedirection: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledFragment.Builder(
      typeCondition = "SearchExternalRedirectionWebview",
      possibleTypes = listOf("SearchExternalRedirectionWebview")
  )
  .selections(__onSearchExternalRedirectionWebview)
  .build()
  )

  private val __filters: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledFragment.Builder(
      typeCondition = "SearchFilters",
      possibleTypes = listOf("SearchFilters")
  )
  .selections(SearchFiltersFragmentSelections.__root)
  .build()
  )

  /**
   * Adds a second __typename check with the same type condition as in __items before
   * SearchItemProductFragmentSelections applies, so both conditions must keep naming the same type
   * or the product fields are never read; __onSearchItemProductAd follows the same pattern for
   * ads.
   */
  private val __onSearchItemProduct: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledFragment.Builder(
      typeCondition = "SearchItemProduct",
      possibleTypes = listOf("SearchItemProduct")
  )
  .selections(SearchItemProductFragmentSelections.__root)
  .build()
  )

  private val __onSearchItemProductAd: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledFragment.Builder(
      typeCondition = "SearchItemProductAd",
      possibleTypes = listOf("SearchItemProductAd")
  )
  .selections(SearchItemProductAdFragmentSelections.__root)
  .build()
  )

  /**
   * Read for each element of items: every element yields __typename and size, then the fragment
   * whose type matches __typename adds its fields; an element typed SearchItemProductAd gets the
   * ad fields, and a type named by neither fragment keeps only __typename and size.
   */
  private val __items: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledField.Builder(
      name = "size",
      type = GraphQLInt.type.notNull()
  ).build(),
      CompiledFragment.Builder(
      typeCondition = "SearchItemProduct",
      possibleTypes = listOf("SearchItemProduct")
  )
  .selections(__onSearchItemProduct)
  .build(),
      CompiledFragment.Builder(
      typeCondition = "SearchItemProductAd",
      possibleTypes = listOf("SearchItemProductAd")
  )
  .selections(__onSearchItemProductAd)
  .build()
  )

  private val __pageInfo: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledFragment.Builder(
      typeCondition = "SearchPageInfo",
      possibleTypes = listOf("SearchPageInfo")
  )
  .selections(SearchPageInfoFragmentSelections.__root)
  .build()
  )

  private val __context: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledFragment.Builder(
      typeCondition = "SearchContext",
      possibleTypes = listOf("SearchContext")
  )
  .selections(SearchContextFragmentSelections.__root)
  .build()
  )

  /**
   * items is requested with gridSize fixed at 2 and gridStartOffset bound to the operation
   * variable gridStartOffset, so any operation using this fragment must declare that variable.
   * Only keyword and externalRedirection are nullable here; activeSortPreset and sortPresets have
   * no sub-selection and are read as leaf values.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "activeFilters",
      type = SearchActiveFilters.type.notNull()
  )
  .selections(__activeFilters)
  .build(),
      CompiledField.Builder(
      name = "keyword",
      type = GraphQLString.type
  ).build(),
      CompiledField.Builder(
      name = "externalRedirection",
      type = SearchExternalRedirection.type
  )
  .selections(__externalRedirection)
  .build(),
      CompiledField.Builder(
      name = "filters",
      type = SearchFilters.type.notNull()
  )
  .selections(__filters)
  .build(),
      CompiledField.Builder(
      name = "items",
      type = SearchItem.type.notNull().list().notNull()
  )
  .arguments(listOf(
    CompiledArgument.Builder(SearchResult.__items_gridSize)
    .value(2)
    .build(),
    CompiledArgument.Builder(SearchResult.__items_gridStartOffset)
    .value(CompiledVariable("gridStartOffset"))
    .build()
  ))
  .selections(__items)
  .build(),
      CompiledField.Builder(
      name = "pageInfo",
      type = SearchPageInfo.type.notNull()
  )
  .selections(__pageInfo)
  .build(),
      CompiledField.Builder(
      name = "context",
      type = SearchContext.type.notNull()
  )
  .selections(__context)
  .build(),
      CompiledField.Builder(
      name = "searchId",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledField.Builder(
      name = "searchTargetedIndexName",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledField.Builder(
      name = "activeSortPreset",
      type = SearchSortPreset.type.notNull()
  ).build(),
      CompiledField.Builder(
      name = "sortPresets",
      type = SearchSortPreset.type.notNull().list().notNull()
  ).build()
  )
}
