/*
 * Holds a discount rate together with a struck-out amount whose fields come from AmountFragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

public data class DiscountFragment(
  public val strikeout: Strikeout,
  public val rate: Double,
) : Fragment.Data {
  public data class Strikeout(
    public val __typename: String,
    public val amountFragment: AmountFragment,
  )
}
