/*
 * Holds the Apollo ObjectType for the GraphQL type "PurchaseSite" in its companion object.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class PurchaseSite {
  companion object {
    val type: ObjectType = ObjectType("PurchaseSite")
  }
}
