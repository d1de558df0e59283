/*
 * Declares the Apollo ObjectType descriptor for the "DeliveryDestination" schema object type.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DeliveryDestination {
  companion object {
    val type: ObjectType = ObjectType("DeliveryDestination")
  }
}
