/*
 * Holds the Apollo ObjectType descriptor for the schema type DeliveryDestination, without
 * interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class DeliveryDestination {
  companion object {
    val type: ObjectType = ObjectType.Builder("DeliveryDestination").build()
  }
}
