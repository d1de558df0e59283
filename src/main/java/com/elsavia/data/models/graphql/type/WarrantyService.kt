/*
 * Declares the GraphQL object type WarrantyService, listing ServiceInterface as its one interface
 * in the schema.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class WarrantyService {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "WarrantyService")
      .interfaces(listOf(ServiceInterface.type))
      .build()
  }
}
