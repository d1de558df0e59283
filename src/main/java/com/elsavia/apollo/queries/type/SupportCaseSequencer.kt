/*
 * Exposes the GraphQL object type descriptor named SupportCaseSequencer, without interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportCaseSequencer {
  companion object {
    val type: ObjectType = ObjectType.Builder("SupportCaseSequencer").build()
  }
}
