/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL KeyPoint type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class KeyPoint {
  companion object {
    val type: ObjectType = ObjectType.Builder("KeyPoint").build()
  }
}
