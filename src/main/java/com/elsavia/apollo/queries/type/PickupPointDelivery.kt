/*
 * Provides the Apollo ObjectType descriptor named PickupPointDelivery, declared without
 * interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class PickupPointDelivery {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "PickupPointDelivery"
    ).build()
  }
}
