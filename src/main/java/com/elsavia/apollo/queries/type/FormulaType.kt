/*
 * Maps the raw strings of the FormulaType schema enum to Kotlin constants. UNKNOWN__ stands in for
 * any value missing from this list.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class FormulaType(val rawValue: String) {
    MOBILE_SOLO("MOBILE_SOLO"),
    MOBILE_FAMILY("MOBILE_FAMILY"),
    HOME_ONE_UNV("HOME_ONE_UNV"),
    HOME_TWO_UNV("HOME_TWO_UNV"),
    HOME_THREE_UNV("HOME_THREE_UNV"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Descriptor for the schema enum, which names the five known values and leaves out
         * UNKNOWN__.
         */
        val type: EnumType = EnumType(
                name = "FormulaType",
                values = listOf(
                        "MOBILE_SOLO",
                        "MOBILE_FAMILY",
                        "HOME_ONE_UNV",
                        "HOME_TWO_UNV",
                        "HOME_THREE_UNV"
                )
        )

        /**
         * A list of all [FormulaType] known at code generation time.
         *
         * See [knownValues] for details about its use
         */
        val knownEntries: List<FormulaType>
            get() = listOf(
                    MOBILE_SOLO,
                    MOBILE_FAMILY,
                    HOME_ONE_UNV,
                    HOME_TWO_UNV,
                    HOME_THREE_UNV
            )

        @Deprecated(message = "Use knownEntries instead", ReplaceWith("this.knownEntries"))
        fun knownValues(): Array<FormulaType> {
            // Copies knownEntries into a new array on every call.
            return knownEntries.toTypedArray()
        }

        /**
         * Scans the entries in declaration order and compares rawValue exactly. "HOME_TWO_UNV"
         * gives HOME_TWO_UNV, but "home_two_unv" gives UNKNOWN__ because the match is
         * case-sensitive.
         */
        fun safeValueOf(rawValue: String): FormulaType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
