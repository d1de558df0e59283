/*
 * Holds a price, as a type name with an amount fragment, plus its unit string.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

public data class PriceMeasureFragment(
  public val price: Price,
  public val unit: String,
) : Fragment.Data {
  public data class Price(
    public val __typename: String,
    public val amountFragment: AmountFragment,
  )
}
