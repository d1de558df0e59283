/*
 * Holds the Apollo ObjectType for the GraphQL type "PurchaseItemStatus" in its companion object.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class PurchaseItemStatus {
  companion object {
    val type: ObjectType = ObjectType("PurchaseItemStatus")
  }
}
