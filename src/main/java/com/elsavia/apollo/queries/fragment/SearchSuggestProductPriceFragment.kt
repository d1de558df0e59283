/*
 * Holds a search-suggestion price: an optional discounted price and a required original price,
 * each keeping its __typename beside a nested fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SearchSuggestProductPriceFragment(
  val discounted: Discounted?,
  val original: Original
) : Fragment.Data {
  data class Discounted(
    val __typename: String,
    val searchSuggestProductDiscountedPriceFragment: SearchSuggestProductDiscountedPriceFragment
  )

  data class Original(
    val __typename: String,
    val amountFragment: AmountFragment
  )
}
