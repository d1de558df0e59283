/*
 * Declares the UserFieldValidation object type descriptor, listed as implementing the
 * BaseUserOperation interface type.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class UserFieldValidation {
  companion object {
    public val type: ObjectType = ObjectType.Builder("UserFieldValidation")
      .interfaces(listOf(BaseUserOperation.type))
      .build()
  }
}
