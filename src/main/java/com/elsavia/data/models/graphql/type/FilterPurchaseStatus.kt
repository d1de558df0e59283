package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

enum class FilterPurchaseStatus(val rawValue: String) {
    /**
     * Pending purchase
     */
    PENDING("PENDING"),

    /**
     * Completed purchase
     */
    COMPLETED("COMPLETED"),

    /**
     * An unknown enum token. Used as a fallback when receiving a value from a newer schema.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Only PENDING and COMPLETED are declared. UNKNOWN__ is never sent as a schema value.
         */
        val type: EnumType = EnumType(
            "FilterPurchaseStatus",
            listOf("PENDING", "COMPLETED")
        )

        /**
         * Excludes UNKNOWN__ and is rebuilt on each read.
         */
        val knownEntries: List<FilterPurchaseStatus>
            get() = listOf(
                PENDING,
                COMPLETED,
            )

        @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
        fun knownValues() = knownEntries.toTypedArray()

        /**
         * Safely get an enum value from its raw string representation. If the schema has changed, it
         * may return [FilterPurchaseStatus.UNKNOWN__].
         */
        fun safeValueOf(rawValue: String) = entries.firstOrNull { 
            // An exact raw-string match. Any other text, including an empty string, gives
            // UNKNOWN__.
            it.rawValue == rawValue
        } ?: UNKNOWN__

    }
}
