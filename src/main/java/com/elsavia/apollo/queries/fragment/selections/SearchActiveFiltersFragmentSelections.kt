/*
 * Describes the active-filters fragment: an optional category and a non-null list of facets.
 * Facets are polymorphic, so the facets selection reads __typename and then one inline fragment
 * per concrete type. Each inline fragment reads __typename again and spreads the matching named
 * fragment's root. The private lists are built bottom-up, each before the list that uses it, since
 * object properties initialize in declaration order.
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

public object SearchActiveFiltersFragmentSelections {
  /**
   * Attached to the nullable category field; when category is null, none of these selections are
   * read.
   */
  private val __category: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchCategoryFilterOption",
      possibleTypes = listOf("SearchCategoryFilterOption")
    ).selections(
      selections = SearchCategoryFilterOptionFragmentSelections.__root
    ).build()
  )

  /**
   * Reads __typename so the SearchBracketFacet condition can be checked, then hands the facet to
   * the bracket-facet fragment's root.
   */
  private val __onSearchBracketFacet: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchBracketFacet",
      possibleTypes = listOf("SearchBracketFacet")
    ).selections(
      selections = SearchBracketFacetFragmentSelections.__root
    ).build()
  )

  private val __onSearchChoiceFacet: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchChoiceFacet",
      possibleTypes = listOf("SearchChoiceFacet")
    ).selections(
      selections = SearchChoiceFacetFragmentSelections.__root
    ).build()
  )

  /**
   * For a facet with __typename SearchChoiceFacet, only the second fragment matches, so reading
   * follows __onSearchChoiceFacet into SearchChoiceFacetFragmentSelections.__root and skips the
   * bracket fields. A SearchBracketFacet works the other way round.
   */
  private val __facets: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchBracketFacet",
      possibleTypes = listOf("SearchBracketFacet")
    ).selections(
      selections = __onSearchBracketFacet
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchChoiceFacet",
      possibleTypes = listOf("SearchChoiceFacet")
    ).selections(
      selections = __onSearchChoiceFacet
    ).build()
  )

  /**
   * facets is [SearchFacet!]!, so neither the list nor an element may be null, while an empty list
   * is allowed.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "category",
      type = SearchCategoryFilterOption.type
    ).selections(
      selections = __category
    ).build(),
    CompiledField.Builder(
      name = "facets",
      type = SearchFacet.type.notNull().list().notNull()
    ).selections(
      selections = __facets
    ).build()
  )
}
