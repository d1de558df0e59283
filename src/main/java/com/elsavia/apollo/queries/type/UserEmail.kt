/*
 * Declares the UserEmail object type descriptor, listed as implementing the BaseUserContact
 * interface.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class UserEmail {
  companion object {
    public val type: ObjectType = ObjectType.Builder("UserEmail")
      .interfaces(listOf(BaseUserContact.type))
      .build()
  }
}
