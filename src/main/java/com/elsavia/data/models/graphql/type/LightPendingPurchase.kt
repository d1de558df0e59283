/*
 * Describes the LightPendingPurchase object type and declares that it implements the
 * GenericPurchase interface type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class LightPendingPurchase {
  companion object {
    val type: ObjectType = ObjectType.Builder("LightPendingPurchase")
        .interfaces(listOf(GenericPurchase.type)).build()
  }
}
