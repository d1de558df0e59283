/*
 * Holds the Apollo ObjectType descriptor for the schema type DeliveryDetailPromiseProduct, built
 * without interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class DeliveryDetailPromiseProduct {
  companion object {
    val type: ObjectType = ObjectType.Builder("DeliveryDetailPromiseProduct").build()
  }
}
