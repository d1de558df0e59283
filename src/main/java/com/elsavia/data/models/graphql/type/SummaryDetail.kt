/*
 * Holds the Apollo schema description of GraphQL object type SummaryDetail, without interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class SummaryDetail {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SummaryDetail").build()
  }
}
