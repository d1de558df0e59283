/*
 * Exposes a name-only Apollo ObjectType descriptor for SupportItemsResult.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportItemsResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("SupportItemsResult").build()
  }
}
