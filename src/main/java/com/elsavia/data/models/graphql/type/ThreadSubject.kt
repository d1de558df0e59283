/*
 * Holds the Apollo schema description of GraphQL object type ThreadSubject, without interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class ThreadSubject {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ThreadSubject").build()
  }
}
