/*
 * Holds the Apollo schema description of the GraphQL object type StoreDelivery.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class StoreDelivery {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "StoreDelivery").build()
  }
}
