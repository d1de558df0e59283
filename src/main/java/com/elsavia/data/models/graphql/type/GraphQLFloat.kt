package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * The `Float` scalar type represents signed double-precision fractional values as
 * specified by IEEE 754.
 */
class GraphQLFloat {
    companion object {
        /**
         * Maps to Double, not Float, so the double-precision value keeps its full precision on the
         * Kotlin side.
         */
        val type: CustomScalarType = CustomScalarType(
            "Float",
            "kotlin.Double"
        )
    }
}
