/*
 * Describes the GraphQL object type SubJackpot for Apollo, with no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SubJackpot {
  companion object {
    val `type`: ObjectType = ObjectType.Builder(name = "SubJackpot").build()
  }
}
