/*
 * Exposes the GraphQL object type descriptor named SupportCase, without any interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportCase {
  companion object {
    val type: ObjectType = ObjectType.Builder("SupportCase").build()
  }
}
