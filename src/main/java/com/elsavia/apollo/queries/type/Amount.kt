/*
 * Object type named Amount in the GraphQL schema, built with no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class Amount {
  companion object {
    val type: ObjectType = 
        ObjectType.Builder(name = "Amount")
    .build()
  }
}
