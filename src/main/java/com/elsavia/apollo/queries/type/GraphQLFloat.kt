package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * The `Float` scalar type represents signed double-precision fractional values as
 * specified by IEEE 754.
 */
class GraphQLFloat {
    companion object {
        /**
         * Float values map to kotlin.Double, the 64-bit IEEE 754 type.
         */
        val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
    }
}
