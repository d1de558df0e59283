/*
 * Holds the Apollo ObjectType descriptor for the schema type DeliveryModality, without interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class DeliveryModality {
  companion object {
    val type: ObjectType = ObjectType.Builder("DeliveryModality").build()
  }
}
