package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * The `String` scalar type represents textual data, represented as UTF-8
 * character sequences. The String type is most often used by GraphQL to
 * represent free-form human-readable text.
 */
class GraphQLString {
    companion object {
        /**
         * Maps to kotlin.String; Kotlin strings are UTF-16 in memory, not UTF-8.
         */
        val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
    }
}
