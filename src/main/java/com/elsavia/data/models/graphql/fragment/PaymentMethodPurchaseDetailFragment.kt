/*
 * Holds a purchase detail's payment method label together with its amount, which pairs a typename
 * with a nested amount fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class PaymentMethodPurchaseDetailFragment(
  public val amount: Amount,
  public val methodLabel: String
) : Fragment.Data {
  public data class Amount(
    public val __typename: String,
    public val amountFragment: AmountFragment
  )
}
