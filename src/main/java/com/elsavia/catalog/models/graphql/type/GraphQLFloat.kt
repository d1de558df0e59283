/*
 * Binds the GraphQL scalar "Float" to the Kotlin type name "kotlin.Float".
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
  }
}
