/*
 * Companion holds the ObjectType for PromiseStoreAvailabilityOptionsResult, built from the type
 * name with no other builder settings.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class PromiseStoreAvailabilityOptionsResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("PromiseStoreAvailabilityOptionsResult").build()
  }
}
