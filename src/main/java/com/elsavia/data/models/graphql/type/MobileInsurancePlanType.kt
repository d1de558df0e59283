/*
 * Maps the schema's MobileInsurancePlanType enum to Kotlin constants: type lists the four schema
 * values, knownEntries lists the matching constants, and safeValueOf turns a raw string into a
 * constant by exact match, so "SOLO" gives SOLO and "GOLD" gives UNKNOWN__.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

enum class MobileInsurancePlanType(
    val rawValue: String,
) {
    ESSENTIAL("ESSENTIAL"),
    COMFORT("COMFORT"),
    SOLO("SOLO"),
    FAMILY("FAMILY"),
    /**
     * Fallback only: it is left out of type and knownEntries but is still in entries, so
     * safeValueOf("UNKNOWN__") returns it.
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType =
            EnumType(
                name = "MobileInsurancePlanType",
                values = listOf(
                    "ESSENTIAL",
                    "COMFORT",
                    "SOLO",
                    "FAMILY",
                )
            )

        /**
         * Builds a new list on every read; keep it in step with type.values.
         */
        val knownEntries: List<MobileInsurancePlanType>
            get() = listOf(
                ESSENTIAL,
                COMFORT,
                SOLO,
                FAMILY,
            )

        @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
        fun knownValues(): Array<MobileInsurancePlanType> = knownEntries.toTypedArray()

        // Values the schema doesn't know map to UNKNOWN__
        fun safeValueOf(rawValue: String): MobileInsurancePlanType =
            entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
