/*
 * Holds optional deliveryInfo and promise objects, each pairing the object's __typename with a
 * nested fragment parsed from that same object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class DeliveryDetailProductFragment(
  val deliveryInfo: DeliveryInfo?,
  val promise: Promise?,
) : Fragment.Data {
  data class DeliveryInfo(
    val __typename: String,
    val deliveryInfoProductPurchaseFragment: DeliveryInfoProductPurchaseFragment,
  )

  data class Promise(
    val __typename: String,
    val deliveryDetailPromiseProductFragment: DeliveryDetailPromiseProductFragment,
  )
}
