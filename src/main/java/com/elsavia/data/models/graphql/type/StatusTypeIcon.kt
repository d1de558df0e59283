package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

/**
 * Status type icon
 *
 * @property rawValue The raw value of the enum.
 */
enum class StatusTypeIcon(val rawValue: String) {
    /**
     * Each rawValue must equal the GraphQL enum value exactly, since safeValueOf compares strings
     * case-sensitively.
     */
    CHECK("CHECK"),
    CROSS("CROSS"),
    DOT("DOT"),
    /**
     * Fallback for raw values not listed here; deliberately left out of type and knownEntries.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists known values only; when adding an entry, update this list and knownEntries too.
         */
        val type: EnumType = EnumType(
            "StatusTypeIcon",
            listOf(
                CHECK.rawValue, CROSS.rawValue, DOT.rawValue
            )
        )

        /**
         * All entries except [UNKNOWN__].
         */
        val knownEntries: List<StatusTypeIcon>
            get() = listOf(CHECK, CROSS, DOT)

        /**
         * @return an array of the known [StatusTypeIcon] values, without [UNKNOWN__].
         */
        @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
        fun knownValues(): Array<StatusTypeIcon> = knownEntries.toTypedArray()

        /**
         * Safely converts a raw value to a [StatusTypeIcon].
         *
         * @param rawValue The raw value to convert.
         * @return The corresponding [StatusTypeIcon], or [UNKNOWN__] if the raw value is not recognized.
         */
        fun safeValueOf(rawValue: String): StatusTypeIcon {
            // A raw value of "UNKNOWN__" also lands here; no match falls back identically.
            return entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
