/*
 * Describes the GraphQL object type SpecialOpeningHours for Apollo, with no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SpecialOpeningHours {
  companion object {
    val `type`: ObjectType = ObjectType.Builder(name = "SpecialOpeningHours").build()
  }
}
