/*
 * Maps the MobileInsurancePopinClauseImage schema enum to constants. type names the two schema
 * values, and safeValueOf matches raw strings exactly, so any other string falls back to
 * UNKNOWN__, even one that differs only in letter case.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

enum class MobileInsurancePopinClauseImage(
    val rawValue: String,
) {
    APPLE_CARE("APPLE_CARE"),
    NORTON("NORTON"),
    /**
     * Fallback only: it is left out of type and knownEntries, though safeValueOf still matches its
     * own raw value.
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType =
            EnumType(
                name = "MobileInsurancePopinClauseImage",
                values = listOf(
                    "APPLE_CARE",
                    "NORTON",
                )
            )

        /**
         * Returns a new two-item list on every read.
         */
        val knownEntries: List<MobileInsurancePopinClauseImage>
            get() = listOf(
                APPLE_CARE,
                NORTON,
            )

        @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
        fun knownValues(): Array<MobileInsurancePopinClauseImage> = knownEntries.toTypedArray()

        // Values the schema doesn't know map to UNKNOWN__
        fun safeValueOf(rawValue: String): MobileInsurancePopinClauseImage =
            entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
