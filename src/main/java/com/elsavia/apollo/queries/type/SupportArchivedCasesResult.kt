/*
 * Holds the GraphQL object type descriptor for SupportArchivedCasesResult, built without
 * interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportArchivedCasesResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("SupportArchivedCasesResult").build()
  }
}
