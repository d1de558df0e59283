/*
 * Maps the raw strings of the FilterPurchaseStatus schema enum to Kotlin constants. UNKNOWN__
 * absorbs any string the enum does not list, so parsing never throws.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class FilterPurchaseStatus(val rawValue: String) {
    PENDING("PENDING"),
    COMPLETED("COMPLETED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Schema descriptor for the enum. It names only PENDING and COMPLETED and leaves out
         * UNKNOWN__.
         */
        val type: EnumType = EnumType(
                name = "FilterPurchaseStatus",
                values = listOf(
                        "PENDING",
                        "COMPLETED"
                )
        )

        /**
         * A list of all [FilterPurchaseStatus] known at code generation time.
         *
         * See [knownValues] for details about its use
         */
        val knownEntries: List<FilterPurchaseStatus>
            get() = listOf(
                    PENDING,
                    COMPLETED
            )

        @Deprecated(message = "Use knownEntries instead", ReplaceWith("this.knownEntries"))
        fun knownValues(): Array<FilterPurchaseStatus> {
            return knownEntries.toTypedArray()
        }

        /**
         * Checks each entry's rawValue in turn. "COMPLETED" gives COMPLETED, while an unlisted
         * value such as "REFUNDED" falls back to UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): FilterPurchaseStatus = entries.firstOrNull { it.rawValue == rawValue } ?:
        UNKNOWN__
    }
}
