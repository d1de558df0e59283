/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL Intervention type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class Intervention {
  companion object {
    val type: ObjectType = ObjectType.Builder("Intervention").build()
  }
}
