/*
 * Holds the Apollo ObjectType descriptor for the schema type DeliveryDetailProduct, without
 * interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class DeliveryDetailProduct {
  companion object {
    val type: ObjectType = ObjectType.Builder("DeliveryDetailProduct").build()
  }
}
