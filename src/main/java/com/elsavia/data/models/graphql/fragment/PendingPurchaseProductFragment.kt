/*
 * Holds a pending purchase product read from a GraphQL response, with its status and generic
 * product fields kept as nested fragment data.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class PendingPurchaseProductFragment(
  val __typename: String,
  val quantity: Int?,
  val label: String?,
  val status: Status,
  val genericPurchaseProductFragment: GenericPurchaseProductFragment
) : Fragment.Data {
  data class Status(
    val __typename: String,
    val purchaseProductStatusFragment: PurchaseProductStatusFragment
  )
}
