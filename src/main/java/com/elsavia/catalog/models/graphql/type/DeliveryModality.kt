/*
 * Declares the Apollo ObjectType descriptor for the "DeliveryModality" schema object type.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DeliveryModality {
  companion object {
    val type: ObjectType = ObjectType("DeliveryModality")
  }
}
