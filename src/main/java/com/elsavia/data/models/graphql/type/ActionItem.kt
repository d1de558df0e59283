/*
 * Describes the GraphQL object type ActionItem for Apollo and records that it implements
 * BaseActionItem.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class ActionItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("ActionItem").interfaces(
        listOf(
            BaseActionItem.type
        )
    ).build()
  }
}
