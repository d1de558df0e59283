package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * The `Int` scalar type represents non-fractional signed whole numeric values. Int can represent values between -(2^31) and 2^31 - 1.
 */
class GraphQLInt {
    companion object {
        /**
         * A 32-bit kotlin.Int covers exactly -(2^31) to 2^31 - 1, so no value in the GraphQL range
         * is lost.
         */
        val type: CustomScalarType = CustomScalarType(
            "Int",
            "kotlin.Int"
        )
    }
}
