/*
 * Immutable data classes holding a popular-search item, its query's keyword, and facet choices
 * each tagged with a type name.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchSuggestPopularSearchItemFragment(
  val query: Query,
  val text: String
) : Fragment.Data {
  data class Query(
    val keyword: String?,
    val choices: List<Choice>?
  )

  data class Choice(
    val __typename: String,
    val searchSuggestChoiceFacetFragment: SearchSuggestChoiceFacetFragment
  )
}
