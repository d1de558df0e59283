/*
 * Immutable data classes holding a popular-search section: a list of searches, each tagged with a
 * type name.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchSuggestPopularSearchSectionFragment(
    val searches: List<Search>
) : Fragment.Data {
    data class Search(
        val __typename: String,
        val searchSuggestPopularSearchItemFragment: SearchSuggestPopularSearchItemFragment
    )
}
