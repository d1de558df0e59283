/*
 * Union AnyPurchaseProduct, whose members are the product, service and loyalty purchase-detail
 * types, passed to UnionType in that order.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.UnionType

class AnyPurchaseProduct {
  companion object {
    val type: UnionType = 
        UnionType(name = "AnyPurchaseProduct", PurchaseDetailProduct.type, PurchaseDetailService.type, PurchaseDetailLoyalty.type)
  }
}
