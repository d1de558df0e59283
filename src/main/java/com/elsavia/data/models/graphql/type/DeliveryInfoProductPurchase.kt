/*
 * Holds the Apollo ObjectType descriptor for the schema type DeliveryInfoProductPurchase, built
 * without interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class DeliveryInfoProductPurchase {
  companion object {
    val type: ObjectType = ObjectType.Builder("DeliveryInfoProductPurchase").build()
  }
}
