/*
 * Holds the Apollo ObjectType descriptor for the schema type DeliveryContextInfo, without
 * interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class DeliveryContextInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("DeliveryContextInfo").build()
  }
}
