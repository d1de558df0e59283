/*
 * Holds the Apollo ObjectType for the GraphQL type "Reparability" in its companion object.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Reparability {
  companion object {
    val type: ObjectType = ObjectType("Reparability")
  }
}
