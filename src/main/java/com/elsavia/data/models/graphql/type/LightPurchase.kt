/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL LightPurchase type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class LightPurchase {
  companion object {
    val type: ObjectType = ObjectType.Builder("LightPurchase").build()
  }
}
