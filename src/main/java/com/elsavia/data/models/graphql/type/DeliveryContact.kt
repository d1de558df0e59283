/*
 * Holds the Apollo ObjectType descriptor for the schema type DeliveryContact, without interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class DeliveryContact {
  companion object {
    val type: ObjectType = ObjectType.Builder("DeliveryContact").build()
  }
}
