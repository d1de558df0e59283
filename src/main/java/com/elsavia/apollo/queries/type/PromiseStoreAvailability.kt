/*
 * Companion exposes the PromiseStoreAvailability object type, built from its name alone.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class PromiseStoreAvailability {
  companion object {
    val type: ObjectType = ObjectType.Builder("PromiseStoreAvailability").build()
  }
}
