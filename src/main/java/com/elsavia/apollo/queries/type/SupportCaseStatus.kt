/*
 * Exposes the GraphQL object type descriptor named SupportCaseStatus, without interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportCaseStatus {
  companion object {
    val type: ObjectType = ObjectType.Builder("SupportCaseStatus").build()
  }
}
