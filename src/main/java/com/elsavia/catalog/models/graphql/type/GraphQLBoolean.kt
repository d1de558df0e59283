/*
 * Binds the GraphQL scalar "Boolean" to the Kotlin type name "kotlin.Boolean" for Apollo.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
