/*
 * Models the ProgramLoyalty GraphQL enum, which ProductUserContextInput carries optionally as its
 * program field. Each constant stores its wire string, and UNKNOWN__ absorbs unrecognised input so
 * decoding does not fail.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

// Enum: ProgramLoyalty
enum class ProgramLoyalty(val rawValue: String) {
    CLUB("CLUB"),
    CLUB_PLUS("CLUB_PLUS"),
    CLUB_PLUS_RENEW("CLUB_PLUS_RENEW"),
    INFINITY("INFINITY"),
    NO_PROGRAM("NO_PROGRAM"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists the five schema values; UNKNOWN__ stays out because the schema never sends it.
         */
        val type = EnumType(
            "ProgramLoyalty",
            listOf("CLUB", "CLUB_PLUS", "CLUB_PLUS_RENEW", "INFINITY", "NO_PROGRAM")
        )

        // All values except UNKNOWN__
        val knownEntries: List<ProgramLoyalty>
            get() = listOf(
                CLUB,
                CLUB_PLUS,
                CLUB_PLUS_RENEW,
                INFINITY,
                NO_PROGRAM
            )

        @Deprecated(
            message = "Use knownEntries instead",
            replaceWith = ReplaceWith("this.knownEntries")
        )
        /**
         * Returns a new array copied from knownEntries, never including UNKNOWN__.
         */
        fun knownValues(): Array<ProgramLoyalty> = knownEntries.toTypedArray()

        /**
         * Compares rawValue exactly, so "CLUB_PLUS" gives CLUB_PLUS, and "club" or an unlisted
         * "GOLD" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ProgramLoyalty {
            return values().firstOrNull {
                it.rawValue == rawValue
            } ?: UNKNOWN__
        }
    }
}
