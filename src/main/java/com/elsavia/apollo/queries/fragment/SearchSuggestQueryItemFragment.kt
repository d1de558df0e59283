/*
 * Holds one search-suggest query item: a required query with optional keyword and choices, an
 * optional sticker text, and required text.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchSuggestQueryItemFragment(
  val query: Query,
  val stickerText: String?,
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
