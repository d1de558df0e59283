/*
 * Describes the filters attached to search results: a non-null list of category filter options and
 * a non-null list of facets. Each category entry is expanded with the SearchCategoryFilterOption
 * fragment fields. Facets are polymorphic, so each one selects __typename and then a fragment for
 * SearchBracketFacet or SearchChoiceFacet, whose bodies nest the bracket or choice facet fragment
 * fields. The private lists come before __root because it reads them as the object initializes.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.SearchCategoryFilterOption
import com.elsavia.apollo.queries.type.SearchFacet

object SearchFiltersFragmentSelections {
  private val __categories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchCategoryFilterOption",
      possibleTypes = listOf("SearchCategoryFilterOption")
    ).selections(SearchCategoryFilterOptionFragmentSelections.__root).build()
  )

  /**
   * Used only when a facet's __typename is SearchBracketFacet; SearchChoiceFacet entries take
   * __onSearchChoiceFacet instead.
   */
  private val __onSearchBracketFacet: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchBracketFacet",
      possibleTypes = listOf("SearchBracketFacet")
    ).selections(SearchBracketFacetFragmentSelections.__root).build()
  )

  private val __onSearchChoiceFacet: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchChoiceFacet",
      possibleTypes = listOf("SearchChoiceFacet")
    ).selections(SearchChoiceFacetFragmentSelections.__root).build()
  )

  /**
   * A facet whose __typename is neither SearchBracketFacet nor SearchChoiceFacet is left with just
   * __typename.
   */
  private val __facets: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchBracketFacet",
      possibleTypes = listOf("SearchBracketFacet")
    ).selections(__onSearchBracketFacet).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchChoiceFacet",
      possibleTypes = listOf("SearchChoiceFacet")
    ).selections(__onSearchChoiceFacet).build()
  )

  /**
   * Both fields are typed as non-null lists of non-null entries, so an empty list is allowed but a
   * null list or a null entry is not.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "categories",
      type = SearchCategoryFilterOption.type.notNull().list().notNull()
    ).selections(__categories).build(),
    CompiledField.Builder(
      name = "facets",
      type = SearchFacet.type.notNull().list().notNull()
    ).selections(__facets).build()
  )
}
