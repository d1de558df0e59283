/*
 * Exposes the GraphQL object type descriptor named SupportCaseStep, without interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportCaseStep {
  companion object {
    val type: ObjectType = ObjectType.Builder("SupportCaseStep").build()
  }
}
