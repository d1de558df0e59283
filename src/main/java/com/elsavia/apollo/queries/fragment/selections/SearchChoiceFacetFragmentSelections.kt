/*
 * Describes the choice-facet fragment: the shared SearchFacet fields, a required list of options,
 * and two required flags, isMultiple and isOptionsSearchingEnabled. Options come in three concrete
 * types: color, simple and rating. The options selection reads __typename, then one inline
 * fragment per type, and each of those reads __typename again and spreads that type's named
 * fragment root. The per-type lists precede __options, and __options precedes __root, because
 * object properties initialize in declaration order.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.SearchChoiceFacetOption

public object SearchChoiceFacetFragmentSelections {
  /**
   * Reached only when an option's __typename is SearchChoiceFacetOptionColor; it hands that option
   * to the color fragment's root selections.
   */
  private val __onSearchChoiceFacetOptionColor: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchChoiceFacetOptionColor",
      possibleTypes = listOf("SearchChoiceFacetOptionColor")
    ).selections(
      selections = SearchChoiceFacetOptionColorFragmentSelections.__root
    ).build()
  )

  /**
   * Same pattern for SearchChoiceFacetOptionSimple, delegating to the simple option fragment's
   * root.
   */
  private val __onSearchChoiceFacetOptionSimple: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchChoiceFacetOptionSimple",
      possibleTypes = listOf("SearchChoiceFacetOptionSimple")
    ).selections(
      selections = SearchChoiceFacetOptionSimpleFragmentSelections.__root
    ).build()
  )

  /**
   * Same pattern for SearchChoiceFacetOptionRating, delegating to the rating option fragment's
   * root.
   */
  private val __onSearchChoiceFacetOptionRating: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchChoiceFacetOptionRating",
      possibleTypes = listOf("SearchChoiceFacetOptionRating")
    ).selections(
      selections = SearchChoiceFacetOptionRatingFragmentSelections.__root
    ).build()
  )

  /**
   * Each inline fragment names exactly one possible type, so an option matches at most one of
   * them. For example, an option with __typename SearchChoiceFacetOptionRating is read through the
   * third entry only, while a typename outside all three leaves only __typename read.
   */
  private val __options: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchChoiceFacetOptionColor",
      possibleTypes = listOf("SearchChoiceFacetOptionColor")
    ).selections(
      selections = __onSearchChoiceFacetOptionColor
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchChoiceFacetOptionSimple",
      possibleTypes = listOf("SearchChoiceFacetOptionSimple")
    ).selections(
      selections = __onSearchChoiceFacetOptionSimple
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchChoiceFacetOptionRating",
      possibleTypes = listOf("SearchChoiceFacetOptionRating")
    ).selections(
      selections = __onSearchChoiceFacetOptionRating
    ).build()
  )

  /**
   * As in the bracket facet, the SearchFacet spread accepts both facet typenames. options is
   * [SearchChoiceFacetOption!]!, so both the list and its elements are non-null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchFacet",
      possibleTypes = listOf("SearchBracketFacet", "SearchChoiceFacet")
    ).selections(
      selections = SearchFacetFragmentSelections.__root
    ).build(),
    CompiledField.Builder(
      name = "options",
      type = SearchChoiceFacetOption.type.notNull().list().notNull()
    ).selections(
      selections = __options
    ).build(),
    CompiledField.Builder(
      name = "isMultiple",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isOptionsSearchingEnabled",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
