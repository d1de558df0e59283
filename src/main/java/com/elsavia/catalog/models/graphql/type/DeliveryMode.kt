/*
 * Declares the Apollo ObjectType descriptor for the "DeliveryMode" schema object type.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DeliveryMode {
  companion object {
    val type: ObjectType = ObjectType("DeliveryMode")
  }
}
