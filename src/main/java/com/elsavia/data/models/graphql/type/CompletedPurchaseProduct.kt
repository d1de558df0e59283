/*
 * Builds the Apollo ObjectType for CompletedPurchaseProduct, with GenericPurchaseProduct as the
 * only interface it implements.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class CompletedPurchaseProduct {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("CompletedPurchaseProduct").interfaces(listOf(
      GenericPurchaseProduct.type
    )).build()
  }
}
