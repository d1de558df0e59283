/*
 * Declares the Apollo ObjectType descriptor for the "DeliveryAddress" schema object type.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DeliveryAddress {
  companion object {
    val type: ObjectType = ObjectType("DeliveryAddress")
  }
}
