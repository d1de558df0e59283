/*
 * Lists the stock availability values the GraphQL schema defines, each tied to the raw string used
 * on the wire.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class StockAvailabilityStatus(val rawValue: String) {
    IN_STOCK("IN_STOCK"),

    ORDERABLE("ORDERABLE"),

    NO_STOCK("NO_STOCK"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(name = "StockAvailabilityStatus")

        /**
         * Any raw string that matches no constant's rawValue falls back to UNKNOWN__ instead of
         * throwing.
         */
        fun safeValueOf(rawValue: String): StockAvailabilityStatus = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
