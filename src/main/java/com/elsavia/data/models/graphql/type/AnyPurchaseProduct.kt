/*
 * Declares the GraphQL union AnyPurchaseProduct. Its value is one of PurchaseDetailProduct,
 * PurchaseDetailService or PurchaseDetailLoyalty.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.UnionType

class AnyPurchaseProduct {
  companion object {
    val type: UnionType = UnionType("AnyPurchaseProduct",
        PurchaseDetailProduct.type,
        PurchaseDetailService.type,
        PurchaseDetailLoyalty.type
    )
  }
}
