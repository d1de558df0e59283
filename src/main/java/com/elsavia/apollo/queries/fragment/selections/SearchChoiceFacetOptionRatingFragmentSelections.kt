/*
 * Describes the fields selected for the rating variant of a choice-facet option: __typename, the
 * shared option fields from SearchChoiceFacetOptionFragmentSelections, and a non-null integer
 * rating.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLInt
import com.elsavia.apollo.queries.type.GraphQLString

object SearchChoiceFacetOptionRatingFragmentSelections {
  /**
   * __typename is selected so that the fragment's possibleTypes list can be checked against the
   * object's concrete type before the shared fields are applied.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchChoiceFacetOption",
      possibleTypes = listOf("SearchChoiceFacetOptionColor", "SearchChoiceFacetOptionRating", "SearchChoiceFacetOptionSimple")
    ).selections(SearchChoiceFacetOptionFragmentSelections.__root).build(),
    CompiledField.Builder(
      name = "rating",
      type = GraphQLInt.type.notNull()
    ).build()
  )
}
