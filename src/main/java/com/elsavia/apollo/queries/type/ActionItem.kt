/*
 * Object type ActionItem in the GraphQL schema, built as implementing the interface
 * BaseActionItem.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ActionItem {
  companion object {
    val type: ObjectType = 
        ObjectType.Builder(name = "ActionItem")
    .interfaces(listOf(BaseActionItem.type))
    .build()
  }
}
