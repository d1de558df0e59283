/*
 * Declares the GraphQL object type UserOperation, listing BaseUserOperation as its one interface,
 * like UserAddressOperation.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class UserOperation {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "UserOperation")
      .interfaces(listOf(BaseUserOperation.type))
      .build()
  }
}
