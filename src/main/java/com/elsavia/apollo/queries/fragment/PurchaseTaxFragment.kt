/*
 * Holds a purchase tax as a TaxType plus an Amount whose fields come from AmountFragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.TaxType

data class PurchaseTaxFragment(
  val amount: Amount,
  val taxType: TaxType
) : Fragment.Data {
  data class Amount(
    val __typename: String,
    val amountFragment: AmountFragment
  )

}
