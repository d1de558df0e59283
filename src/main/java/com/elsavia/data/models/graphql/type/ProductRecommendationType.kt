/*
 * Represents the ProductRecommendationType GraphQL enum, keeping each wire string in rawValue and
 * adding UNKNOWN__ for values this client does not list. Incoming strings reach a constant through
 * safeValueOf, while the descriptor and knownEntries describe only the five schema values.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

// Enum: ProductRecommendationType
enum class ProductRecommendationType(val rawValue: String) {
    PP_PUSH_ZONE_1("PP_PUSH_ZONE_1"),
    PP_PUSH_ZONE_2("PP_PUSH_ZONE_2"),
    POP_IN("POP_IN"),
    PP_BUNDLE("PP_BUNDLE"),
    RESTOCK_ALERT_SUBSCRIBING("RESTOCK_ALERT_SUBSCRIBING"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * UNKNOWN__ is not a schema value, so only five names are declared here.
         */
        val type = EnumType(
            "ProductRecommendationType",
            listOf("PP_PUSH_ZONE_1", "PP_PUSH_ZONE_2", "POP_IN", "PP_BUNDLE", "RESTOCK_ALERT_SUBSCRIBING")
        )

        // All values except UNKNOWN__
        val knownEntries: List<ProductRecommendationType>
            get() = listOf(
                PP_PUSH_ZONE_1,
                PP_PUSH_ZONE_2,
                POP_IN,
                PP_BUNDLE,
                RESTOCK_ALERT_SUBSCRIBING
            )

        @Deprecated(
            message = "Use knownEntries instead",
            replaceWith = ReplaceWith("this.knownEntries")
        )
        /**
         * Kept for older callers; it converts knownEntries, so the array never contains UNKNOWN__.
         */
        fun knownValues(): Array<ProductRecommendationType> = knownEntries.toTypedArray()

        /**
         * Linear match on rawValue over all six constants: "POP_IN" gives POP_IN, "pop_in" or an
         * empty string gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ProductRecommendationType {
            return values().firstOrNull {
                it.rawValue == rawValue
            } ?: UNKNOWN__
        }
    }
}
