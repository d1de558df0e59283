/*
 * Describes a service entry: required name, optional id and image, and an amount wrapping an
 * amount fragment.
 */
package com.elsavia.data.models.graphql.fragment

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
