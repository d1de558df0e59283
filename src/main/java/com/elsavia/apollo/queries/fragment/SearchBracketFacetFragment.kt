/*
 * Holds a parsed bracket facet: its required range, an optional selected range and unit, and the
 * fields it shares through SearchFacetFragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchBracketFacetFragment(
  val __typename: String,
  val range: Range,
  val selectedRange: SelectedRange?,
  val unit: String?,
  val searchFacetFragment: SearchFacetFragment,
) : Fragment.Data {
  data class Range(
    val __typename: String,
    val searchBracketFacetRangeFragment: SearchBracketFacetRangeFragment,
  )

  data class SelectedRange(
    val __typename: String,
    val searchBracketFacetRangeFragment: SearchBracketFacetRangeFragment,
  )
}
