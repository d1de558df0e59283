/*
 * Describes the GraphQL object type StoreOpeningDay for Apollo, with no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class StoreOpeningDay {
  companion object {
    val `type`: ObjectType = ObjectType.Builder(name = "StoreOpeningDay").build()
  }
}
