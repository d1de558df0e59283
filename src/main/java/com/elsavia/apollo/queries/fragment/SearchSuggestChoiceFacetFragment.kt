/*
 * Holds a choice facet's code and its list of option strings.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchSuggestChoiceFacetFragment(
  val code: String,
  val options: List<String>
) : Fragment.Data
