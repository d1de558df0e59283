/*
 * Holds a payment-method label and an amount, where the amount pairs its GraphQL type name with
 * the shared amount fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class PaymentMethodPurchaseDetailFragment(
  val amount: Amount,
  val methodLabel: String
) : Fragment.Data {
  data class Amount(
    val __typename: String,
    val amountFragment: AmountFragment
  )
}
