/*
 * Holds a loyalty entry: an optional amount, id and image URL, plus a required name.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class PurchaseDetailLoyaltyFragment(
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
