/*
 * Holds a purchase item's fragment data: its __typename plus one optional wrapper per concrete
 * purchase-detail type, each carrying that type's own fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Every wrapper is nullable, so a value with no wrapper set is representable when __typename
 * matches none of them.
 */
data class AnyPurchaseProductFragment(
  val __typename: String,
  val onPurchaseDetailProduct: OnPurchaseDetailProduct?,
  val onPurchaseDetailService: OnPurchaseDetailService?,
  val onPurchaseDetailLoyalty: OnPurchaseDetailLoyalty?
) : Fragment.Data {
  data class OnPurchaseDetailProduct(
    val __typename: String,
    val purchaseDetailProductFragment: PurchaseDetailProductFragment
  )

  data class OnPurchaseDetailService(
    val __typename: String,
    val purchaseDetailServiceFragment: PurchaseDetailServiceFragment
  )

  data class OnPurchaseDetailLoyalty(
    val __typename: String,
    val purchaseDetailLoyaltyFragment: PurchaseDetailLoyaltyFragment
  )
}
