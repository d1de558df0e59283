/*
 * Object type named Action in the GraphQL schema, built with no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class Action {
  companion object {
    val type: ObjectType = 
        ObjectType.Builder(name = "Action")
    .build()
  }
}
