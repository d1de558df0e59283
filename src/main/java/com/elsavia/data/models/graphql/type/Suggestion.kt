/*
 * Holds the Apollo schema description of GraphQL object type Suggestion, without interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class Suggestion {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Suggestion").build()
  }
}
