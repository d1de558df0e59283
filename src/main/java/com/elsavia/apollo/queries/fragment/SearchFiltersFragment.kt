/*
 * Models search filters as category entries, each wrapping a category option fragment, plus facet
 * entries that may hold a bracket or choice facet.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchFiltersFragment(
  val categories: List<Category>,
  val facets: List<Facet>
) : Fragment.Data {
  data class Category(
    val __typename: String,
    val searchCategoryFilterOptionFragment: SearchCategoryFilterOptionFragment
  )

  /**
   * Both inline parts are nullable, so one, both or neither may sit beside __typename.
   */
  data class Facet(
    val __typename: String,
    val onSearchBracketFacet: OnSearchBracketFacet?,
    val onSearchChoiceFacet: OnSearchChoiceFacet?
  )

  data class OnSearchBracketFacet(
    val __typename: String,
    val searchBracketFacetFragment: SearchBracketFacetFragment
  )

  data class OnSearchChoiceFacet(
    val __typename: String,
    val searchChoiceFacetFragment: SearchChoiceFacetFragment
  )
}
