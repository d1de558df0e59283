/*
 * Exposes the GraphQL object type descriptor named SuggestedSubscriptionsInfo, declared without
 * interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SuggestedSubscriptionsInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("SuggestedSubscriptionsInfo").build()
  }
}
