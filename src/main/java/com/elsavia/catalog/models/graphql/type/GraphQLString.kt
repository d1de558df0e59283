/*
 * Holds the Apollo scalar descriptor mapping the GraphQL String type onto kotlin.String.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
    companion object {
        val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
    }
}
