/*
 * Provides the Apollo ObjectType metadata for the GraphQL type Amount, with no interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class Amount {
  companion object {
    val type: ObjectType = ObjectType.Builder("Amount").build()
  }
}
