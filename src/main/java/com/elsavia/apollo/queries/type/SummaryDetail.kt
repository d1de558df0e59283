/*
 * Exposes the GraphQL object type descriptor named SummaryDetail, with no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SummaryDetail {
  companion object {
    val type: ObjectType = ObjectType.Builder("SummaryDetail").build()
  }
}
