/*
 * Gives the bracket-facet fragment's fields: the shared SearchFacet fields, a required range, an
 * optional selected range and an optional unit string. Both range fields reuse the range
 * fragment's root through separate, identical private lists. Each list reads __typename so the
 * SearchBracketFacetRange condition can be checked.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.SearchBracketFacetRange

public object SearchBracketFacetFragmentSelections {
  private val __range: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchBracketFacetRange",
      possibleTypes = listOf("SearchBracketFacetRange")
    ).selections(
      selections = SearchBracketFacetRangeFragmentSelections.__root
    ).build()
  )

  /**
   * Same content as __range but attached to selectedRange, whose type is nullable, so a facet with
   * no chosen range holds null here.
   */
  private val __selectedRange: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchBracketFacetRange",
      possibleTypes = listOf("SearchBracketFacetRange")
    ).selections(
      selections = SearchBracketFacetRangeFragmentSelections.__root
    ).build()
  )

  /**
   * The SearchFacet spread lists both SearchBracketFacet and SearchChoiceFacet as possible types,
   * so its fields are read for either typename.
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
      name = "range",
      type = SearchBracketFacetRange.type.notNull()
    ).selections(
      selections = __range
    ).build(),
    CompiledField.Builder(
      name = "selectedRange",
      type = SearchBracketFacetRange.type
    ).selections(
      selections = __selectedRange
    ).build(),
    CompiledField.Builder(
      name = "unit",
      type = GraphQLString.type
    ).build()
  )
}
