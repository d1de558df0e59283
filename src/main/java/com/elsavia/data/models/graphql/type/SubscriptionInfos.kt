/*
 * Holds the Apollo schema description of GraphQL object type SubscriptionInfos, without
 * interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class SubscriptionInfos {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SubscriptionInfos").build()
  }
}
