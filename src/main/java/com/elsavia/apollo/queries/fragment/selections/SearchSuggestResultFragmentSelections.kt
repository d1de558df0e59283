/*
 * Selects the suggestions list of a search-suggest result, where each element is a
 * SearchSuggestionSection that can be one of five concrete section types. The element's __typename
 * decides which of the five inline fragments in __suggestions applies. The chosen branch again
 * selects __typename and spreads the matching named section fragment, whose __root carries that
 * section's fields. The lists nest in two levels: __root points at __suggestions, which points at
 * one __on list per section type.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.SearchSuggestionSection

public object SearchSuggestResultFragmentSelections {
  /**
   * Each __on list repeats __typename before its spread so the type is available at this nested
   * level too. The spread applies only when that value equals SearchSuggestBrandSection.
   */
  private val __onSearchSuggestBrandSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchSuggestBrandSection",
      possibleTypes = listOf("SearchSuggestBrandSection")
    ).selections(
      selections = SearchSuggestBrandSectionFragmentSelections.__root
    ).build()
  )

  private val __onSearchSuggestPopularSearchSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchSuggestPopularSearchSection",
      possibleTypes = listOf("SearchSuggestPopularSearchSection")
    ).selections(
      selections = SearchSuggestPopularSearchSectionFragmentSelections.__root
    ).build()
  )

  private val __onSearchSuggestProductSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchSuggestProductSection",
      possibleTypes = listOf("SearchSuggestProductSection")
    ).selections(
      selections = SearchSuggestProductSectionFragmentSelections.__root
    ).build()
  )

  private val __onSearchSuggestTopProductSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchSuggestTopProductSection",
      possibleTypes = listOf("SearchSuggestTopProductSection")
    ).selections(
      selections = SearchSuggestTopProductSectionFragmentSelections.__root
    ).build()
  )

  private val __onSearchSuggestQuerySection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchSuggestQuerySection",
      possibleTypes = listOf("SearchSuggestQuerySection")
    ).selections(
      selections = SearchSuggestQuerySectionFragmentSelections.__root
    ).build()
  )

  /**
   * For example, an element whose __typename is SearchSuggestQuerySection matches only the fifth
   * fragment, since each possibleTypes names a single type, and so gains suggestedQueries. An
   * element of any typename not listed here keeps only __typename.
   */
  private val __suggestions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchSuggestBrandSection",
      possibleTypes = listOf("SearchSuggestBrandSection")
    ).selections(
      selections = __onSearchSuggestBrandSection
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchSuggestPopularSearchSection",
      possibleTypes = listOf("SearchSuggestPopularSearchSection")
    ).selections(
      selections = __onSearchSuggestPopularSearchSection
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchSuggestProductSection",
      possibleTypes = listOf("SearchSuggestProductSection")
    ).selections(
      selections = __onSearchSuggestProductSection
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchSuggestTopProductSection",
      possibleTypes = listOf("SearchSuggestTopProductSection")
    ).selections(
      selections = __onSearchSuggestTopProductSection
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchSuggestQuerySection",
      possibleTypes = listOf("SearchSuggestQuerySection")
    ).selections(
      selections = __onSearchSuggestQuerySection
    ).build()
  )

  /**
   * suggestions is [SearchSuggestionSection!]!, so an empty list is valid but a null list or null
   * entry is not. __root stays last because object properties are initialized in declaration
   * order.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "suggestions",
      type = SearchSuggestionSection.type.notNull().list().notNull()
    ).selections(
      selections = __suggestions
    ).build()
  )
}
