/*
 * Holds the Apollo schema description of GraphQL object type ThreadMessage, without interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class ThreadMessage {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ThreadMessage").build()
  }
}
