/*
 * Maps the single-value MobileInsurancePopinSectionImage schema enum to constants:
 * safeValueOf("PLUS") gives PLUS, and every other string gives UNKNOWN__.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

enum class MobileInsurancePopinSectionImage(
    val rawValue: String,
) {
    PLUS("PLUS"),
    /**
     * Not a schema value: it is left out of type and knownEntries, so knownValues() returns a
     * single element.
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType =
            EnumType(
                name = "MobileInsurancePopinSectionImage",
                values = listOf(
                    "PLUS",
                )
            )

        /**
         * Returns a new one-element list on every read; keep it in step with type.values.
         */
        val knownEntries: List<MobileInsurancePopinSectionImage>
            get() = listOf(
                PLUS,
            )

        @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
        fun knownValues(): Array<MobileInsurancePopinSectionImage> = knownEntries.toTypedArray()

        // Values the schema doesn't know map to UNKNOWN__
        fun safeValueOf(rawValue: String): MobileInsurancePopinSectionImage =
            entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
