/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL Location type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class Location {
  companion object {
    val type: ObjectType = ObjectType.Builder("Location").build()
  }
}
