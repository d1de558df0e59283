/*
 * Holds a section's brands, each pairing its __typename with item fragment data.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchSuggestBrandSectionFragment(
  val brands: List<Brand>
) : Fragment.Data {
  data class Brand(
    val __typename: String,
    val searchSuggestBrandItemFragment: SearchSuggestBrandItemFragment
  )
}
