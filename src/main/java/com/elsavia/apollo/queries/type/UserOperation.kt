/*
 * Declares the UserOperation object type descriptor, listed as implementing the BaseUserOperation
 * interface.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class UserOperation {
  companion object {
    public val type: ObjectType = ObjectType.Builder("UserOperation")
      .interfaces(listOf(BaseUserOperation.type))
      .build()
  }
}
