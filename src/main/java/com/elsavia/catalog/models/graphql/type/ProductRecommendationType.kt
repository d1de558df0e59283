/*
 * Mirrors the ProductRecommendationType GraphQL enum with matching raw strings, falling back to
 * UNKNOWN__ for values not listed.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class ProductRecommendationType(val rawValue: String) {

    PP_PUSH_ZONE_1("PP_PUSH_ZONE_1"),

    PP_PUSH_ZONE_2("PP_PUSH_ZONE_2"),

    POP_IN("POP_IN"),

    UNKNOWN__("UNKNOWN__");
    companion object {
        val type = EnumType(name = "ProductRecommendationType")

        /**
         * Linear, case-sensitive lookup: "POP_IN" yields POP_IN, while "pop_in" or an unlisted
         * value yields UNKNOWN__ rather than throwing.
         */
        fun safeValueOf(rawValue: String): ProductRecommendationType {
            return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
