/*
 * Holds the Apollo schema description of GraphQL object type Widget, without interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class Widget {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Widget").build()
  }
}
