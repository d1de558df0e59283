/*
 * Companion exposes the PromiseStorePickupOption object type, built from its name alone.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class PromiseStorePickupOption {
  companion object {
    val type: ObjectType = ObjectType.Builder("PromiseStorePickupOption").build()
  }
}
