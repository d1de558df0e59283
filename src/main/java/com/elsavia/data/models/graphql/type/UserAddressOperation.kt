/*
 * Declares the GraphQL object type UserAddressOperation, listing BaseUserOperation as its one
 * interface, like UserOperation.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class UserAddressOperation {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "UserAddressOperation")
      .interfaces(listOf(BaseUserOperation.type))
      .build()
  }
}
