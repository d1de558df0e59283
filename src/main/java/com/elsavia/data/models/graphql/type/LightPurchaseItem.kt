/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL LightPurchaseItem type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class LightPurchaseItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("LightPurchaseItem").build()
  }
}
