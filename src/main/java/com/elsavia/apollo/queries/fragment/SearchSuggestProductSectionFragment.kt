/*
 * Holds a product section: a list of suggested products, each pairing its __typename with a nested
 * product fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchSuggestProductSectionFragment(
  val suggestedProducts: List<SuggestedProduct>
) : Fragment.Data {
  data class SuggestedProduct(
    val __typename: String,
    val searchSuggestProductFragment: SearchSuggestProductFragment
  )
}
