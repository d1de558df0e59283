/*
 * Holds the Apollo schema description of GraphQL object type UserConsent, without interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class UserConsent {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "UserConsent").build()
  }
}
