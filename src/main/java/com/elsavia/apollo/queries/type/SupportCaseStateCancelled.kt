/*
 * Exposes the GraphQL object type descriptor named SupportCaseStateCancelled, a SupportCaseState
 * member.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportCaseStateCancelled {
  companion object {
    val type: ObjectType = ObjectType.Builder("SupportCaseStateCancelled").build()
  }
}
