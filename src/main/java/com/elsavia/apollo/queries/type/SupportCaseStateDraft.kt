/*
 * Exposes the GraphQL object type descriptor named SupportCaseStateDraft, without interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportCaseStateDraft {
  companion object {
    val type: ObjectType = ObjectType.Builder("SupportCaseStateDraft").build()
  }
}
