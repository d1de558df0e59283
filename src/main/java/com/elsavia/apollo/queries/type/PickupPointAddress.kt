/*
 * Provides the Apollo ObjectType descriptor named PickupPointAddress, declared without any
 * interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

/**
 * Adresse d'un point retrait
 */
class PickupPointAddress {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "PickupPointAddress"
    ).build()
  }
}
