/*
 * Declares the Apollo ObjectType descriptor for the "DeliveryContact" schema object type.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DeliveryContact {
  companion object {
    val type: ObjectType = ObjectType("DeliveryContact")
  }
}
