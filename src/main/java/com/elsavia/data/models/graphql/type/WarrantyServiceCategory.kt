/*
 * Holds the Apollo schema description of GraphQL object type WarrantyServiceCategory, without
 * interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class WarrantyServiceCategory {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "WarrantyServiceCategory").build()
  }
}
