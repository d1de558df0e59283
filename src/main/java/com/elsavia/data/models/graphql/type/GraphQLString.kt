/*
 * Maps the GraphQL String scalar to kotlin.String through a shared Apollo CustomScalarType
 * descriptor.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLString {
    companion object {
        val type: CustomScalarType = CustomScalarType(
            "String",
            "kotlin.String"
        )
    }
}
