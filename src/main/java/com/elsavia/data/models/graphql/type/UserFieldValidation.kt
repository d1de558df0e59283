/*
 * Declares the GraphQL object type UserFieldValidation, listing BaseUserOperation as its one
 * interface, like UserOperation.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class UserFieldValidation {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "UserFieldValidation")
      .interfaces(listOf(BaseUserOperation.type))
      .build()
  }
}
