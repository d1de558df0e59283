/*
 * Describes the GraphQL object type PurchaseSiteAddress by its schema name.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class PurchaseSiteAddress {
  companion object {
    val type: ObjectType = ObjectType.Builder("PurchaseSiteAddress").build()
  }
}
