/*
 * Holds the Apollo ObjectType for the GraphQL type "PurchaseProduct" in its companion object.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class PurchaseProduct {
  companion object {
    val type: ObjectType = ObjectType("PurchaseProduct")
  }
}
