/*
 * Holds a brand suggestion: the brand name plus a query with an optional keyword and choices, each
 * choice carrying its type name and facet fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchSuggestBrandItemFragment(
  val query: Query,
  val brand: String,
) : Fragment.Data {
  data class Query(
    val keyword: String?,
    val choices: List<Choice>?,
  )

  data class Choice(
    val __typename: String,
    val searchSuggestChoiceFacetFragment: SearchSuggestChoiceFacetFragment,
  )
}
