package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

/**
 * List of known bill formula types
 */
enum class FormulaType(val rawValue: String) {
    MOBILE_SOLO("MOBILE_SOLO"),

    MOBILE_FAMILY("MOBILE_FAMILY"),

    HOME_ONE_UNV("HOME_ONE_UNV"),

    HOME_TWO_UNV("HOME_TWO_UNV"),

    HOME_THREE_UNV("HOME_THREE_UNV"),

    /**
     * An unknown enum token. Used as a fallback when receiving a value from a newer schema.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Five schema names, one for each constant except UNKNOWN__. A value added here also needs
         * a constant and a knownEntries entry.
         */
        val type: EnumType = EnumType(
            "FormulaType",
            listOf("MOBILE_SOLO", "MOBILE_FAMILY", "HOME_ONE_UNV", "HOME_TWO_UNV",
          "HOME_THREE_UNV")
        )

        /**
         * Uses the same order as the type list above. UNKNOWN__ is excluded.
         */
        val knownEntries: List<FormulaType>
            get() = listOf(
                MOBILE_SOLO,
                MOBILE_FAMILY,
                HOME_ONE_UNV,
                HOME_TWO_UNV,
                HOME_THREE_UNV,
            )

        @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
        fun knownValues() = knownEntries.toTypedArray()

        /**
         * Safely get an enum value from its raw string representation. If the schema has changed, it
         * may return [FormulaType.UNKNOWN__].
         */
        fun safeValueOf(rawValue: String) = entries.firstOrNull { 
            // An unrecognised formula name gives UNKNOWN__ rather than throwing, unlike valueOf.
            it.rawValue == rawValue
        } ?: UNKNOWN__

    }
}
