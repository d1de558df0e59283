/*
 * Holds the Apollo scalar descriptor that maps GraphQL Int onto kotlin.Int.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
    companion object {
        val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
    }
}
