/*
 * Maps the GraphQL enum DayOfWeek to Kotlin constants from MONDAY to SUNDAY, and UNKNOWN__ covers
 * any unlisted raw value.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class DayOfWeek(
  val rawValue: String
) {
    MONDAY("MONDAY"),

    TUESDAY("TUESDAY"),

    WEDNESDAY("WEDNESDAY"),

    THURSDAY("THURSDAY"),

    FRIDAY("FRIDAY"),

    SATURDAY("SATURDAY"),

    SUNDAY("SUNDAY"),

    UNKNOWN__("UNKNOWN__")
    ;
    companion object {
        val type = EnumType("DayOfWeek", listOf("MONDAY","TUESDAY","WEDNESDAY","THURSDAY","FRIDAY","SATURDAY","SUNDAY"))
        /**
         * Gives the seven days in declared order, rebuilt on each access, without UNKNOWN__.
         */
        val knownEntries: List<DayOfWeek>
            get() = listOf(
                MONDAY,
                TUESDAY,
                WEDNESDAY,
                THURSDAY,
                FRIDAY,
                SATURDAY,
                SUNDAY
            )
        @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
        fun knownValues(): Array<DayOfWeek> = knownEntries.toTypedArray()
        /**
         * Compares case-sensitively, so "Monday" falls back to UNKNOWN__ where valueOf would
         * throw.
         */
        fun safeValueOf(rawValue: String): DayOfWeek = entries.firstOrNull {
            it.rawValue == rawValue } ?: UNKNOWN__
    }
}
