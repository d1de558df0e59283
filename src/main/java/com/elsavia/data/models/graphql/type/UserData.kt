/*
 * Holds the Apollo schema description of GraphQL object type UserData, without interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class UserData {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "UserData").build()
  }
}
