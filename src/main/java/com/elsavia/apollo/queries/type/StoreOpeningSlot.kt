/*
 * Describes the GraphQL object type StoreOpeningSlot for Apollo, with no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class StoreOpeningSlot {
  companion object {
    val `type`: ObjectType = ObjectType.Builder(name = "StoreOpeningSlot").build()
  }
}
