/*
 * Exposes the GraphQL object type descriptor named SupportCaseStateOpen, without interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportCaseStateOpen {
  companion object {
    val type: ObjectType = ObjectType.Builder("SupportCaseStateOpen").build()
  }
}
