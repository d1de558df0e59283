/*
 * Holds the fields of a pending purchase read from a GraphQL response. Each nested type pairs its
 * "__typename" with a fragment object built from the same JSON object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class PendingPurchaseFragment(
  val __typename: String,
  val products: List<Product>,
  val isMother: Boolean,
  val totalArticlesLabel: String,
  val promiseLabel: String?,
  val status: Status?,
  val genericPurchaseFragment: GenericPurchaseFragment
) : Fragment.Data {
  data class Status(
    val __typename: String,
    val purchaseStatusFragment: PurchaseStatusFragment
  )

  data class Product(
    val __typename: String,
    val pendingPurchaseProductFragment: PendingPurchaseProductFragment
  )
}
