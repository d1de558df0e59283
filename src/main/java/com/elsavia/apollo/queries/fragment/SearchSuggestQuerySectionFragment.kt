/*
 * Holds a required list of suggested queries, each pairing its type name with a query-item
 * fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchSuggestQuerySectionFragment(
  val suggestedQueries: List<SuggestedQuery>
) : Fragment.Data {
  data class SuggestedQuery(
    val __typename: String,
    val searchSuggestQueryItemFragment: SearchSuggestQueryItemFragment
  )
}
