/*
 * Holds the Apollo ObjectType for the GraphQL type "PurchaseSiteAddress" in its companion object.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class PurchaseSiteAddress {
  companion object {
    val type: ObjectType = ObjectType("PurchaseSiteAddress")
  }
}
