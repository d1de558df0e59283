/*
 * Holds the Apollo schema description of the GraphQL object type SubJackpot.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class SubJackpot {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SubJackpot").build()
  }
}
