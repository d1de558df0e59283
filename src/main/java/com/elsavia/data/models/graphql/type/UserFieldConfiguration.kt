/*
 * Holds the Apollo schema description of GraphQL object type UserFieldConfiguration, without
 * interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class UserFieldConfiguration {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "UserFieldConfiguration").build()
  }
}
