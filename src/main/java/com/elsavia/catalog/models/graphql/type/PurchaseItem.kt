/*
 * Holds the Apollo ObjectType for the GraphQL type "PurchaseItem" in its companion object.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class PurchaseItem {
  companion object {
    val type: ObjectType = ObjectType("PurchaseItem")
  }
}
