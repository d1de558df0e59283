/*
 * Holds the Apollo schema description of GraphQL object type SuggestedSubscriptionsInfo, without
 * interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class SuggestedSubscriptionsInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SuggestedSubscriptionsInfo").build()
  }
}
