/*
 * Holds a parsed discount integer with a price object that pairs its type name with embedded
 * amount-fragment data.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

public data class SearchSuggestProductDiscountedPriceFragment(
  public val discount: Int,
  public val price: Price,
) : Fragment.Data {
  public data class Price(
    public val __typename: String,
    public val amountFragment: AmountFragment,
  )
}
