/*
 * Mirrors the ProductConditionState GraphQL enum: each constant carries its schema spelling as
 * rawValue, and UNKNOWN__ absorbs any value not listed.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Etat du produit
 */
enum class ProductConditionState(val rawValue: String) {

    NEW("NEW"),

    EXCELLENT("EXCELLENT"),

    VERY_GOOD("VERY_GOOD"),

    GOOD("GOOD"),

    CORRECT("CORRECT"),

    OTHER("OTHER"),

    UNKNOWN__("UNKNOWN__");
    companion object {
        val type = EnumType(name = "ProductConditionState")

        /**
         * Scans every constant for an exact, case-sensitive match; "GOOD" yields GOOD, while
         * "good" or an unlisted value yields UNKNOWN__ rather than throwing.
         */
        fun safeValueOf(rawValue: String): ProductConditionState {
            return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
