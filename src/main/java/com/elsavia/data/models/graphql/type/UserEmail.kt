/*
 * Declares the GraphQL object type UserEmail, listing BaseUserContact as its one interface.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class UserEmail {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "UserEmail")
      .interfaces(listOf(BaseUserContact.type))
      .build()
  }
}
