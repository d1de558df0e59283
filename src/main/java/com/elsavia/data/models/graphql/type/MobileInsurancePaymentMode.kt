package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

enum class MobileInsurancePaymentMode(
    val rawValue: String,
) {
    MONTHLY("MONTHLY"),
    CASH("CASH"),
    /**
     * Fallback only: left out of type.values and knownEntries, so it is never treated as a
     * schema value.
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType =
            EnumType(
                name = "MobileInsurancePaymentMode",
                values = listOf(
                    "MONTHLY",
                    "CASH",
                )
            )

        /**
         * Builds a new list on every read. Keep it in step with type.values.
         */
        val knownEntries: List<MobileInsurancePaymentMode>
            get() = listOf(
                MONTHLY,
                CASH,
            )

        @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
        fun knownValues(): Array<MobileInsurancePaymentMode> = knownEntries.toTypedArray()

        // Values the schema doesn't know map to UNKNOWN__
        fun safeValueOf(rawValue: String): MobileInsurancePaymentMode =
            entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
