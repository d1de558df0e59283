/*
 * Declares the GraphQL object type UserPhoneNumber, listing BaseUserContact as its one interface,
 * as UserEmail does.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class UserPhoneNumber {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "UserPhoneNumber")
      .interfaces(listOf(BaseUserContact.type))
      .build()
  }
}
