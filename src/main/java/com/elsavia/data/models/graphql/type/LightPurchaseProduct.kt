/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL LightPurchaseProduct type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class LightPurchaseProduct {
  companion object {
    val type: ObjectType = ObjectType.Builder("LightPurchaseProduct").build()
  }
}
