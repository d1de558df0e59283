package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * The `Int` scalar type represents non-fractional signed whole numeric values.
 * Int can represent values between -(2^31) and 2^31 - 1.
 */
class GraphQLInt {
    companion object {
        /**
         * Maps to kotlin.Int, which matches the 32-bit range stated above.
         */
        val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
    }
}
