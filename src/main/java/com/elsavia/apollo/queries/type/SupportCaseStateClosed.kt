/*
 * Exposes the GraphQL object type descriptor named SupportCaseStateClosed, without interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportCaseStateClosed {
  companion object {
    val type: ObjectType = ObjectType.Builder("SupportCaseStateClosed").build()
  }
}
