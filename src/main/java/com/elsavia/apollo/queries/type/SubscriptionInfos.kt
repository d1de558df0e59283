/*
 * Describes the GraphQL object type SubscriptionInfos for Apollo, with no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SubscriptionInfos {
  companion object {
    val `type`: ObjectType = ObjectType.Builder(name = "SubscriptionInfos").build()
  }
}
