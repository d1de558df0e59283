/*
 * Companion exposes the PromiseStoreInfo object type, built from its name alone.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class PromiseStoreInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("PromiseStoreInfo").build()
  }
}
