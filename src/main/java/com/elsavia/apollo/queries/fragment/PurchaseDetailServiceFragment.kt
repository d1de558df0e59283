/*
 * Holds a purchased service's selected fields; only name is non-null, and amount wraps an
 * AmountFragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class PurchaseDetailServiceFragment(
  val amount: Amount?,
  val id: String?,
  val imgUrl: String?,
  val name: String
) : Fragment.Data {
  data class Amount(
    val __typename: String,
    val amountFragment: AmountFragment
  )
}
