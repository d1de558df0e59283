/*
 * Exposes the UserFieldValue GraphQL object type descriptor, built without any interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class UserFieldValue {
  companion object {
    public val type: ObjectType = ObjectType.Builder("UserFieldValue").build()
  }
}
