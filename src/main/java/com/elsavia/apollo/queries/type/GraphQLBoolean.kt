package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * The `Boolean` scalar type represents `true` or `false`.
 */
class GraphQLBoolean {
    companion object {
        /**
         * Maps the schema scalar Boolean to kotlin.Boolean by its qualified name.
         */
        val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
