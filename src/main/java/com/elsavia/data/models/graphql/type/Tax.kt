/*
 * Holds the Apollo schema description of GraphQL object type Tax, without interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class Tax {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Tax").build()
  }
}
