package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

enum class EstimationState(val rawValue: String) {
    IN_PROGRESS("IN_PROGRESS"),

    COMPLETE("COMPLETE"),

    ACCEPTED("ACCEPTED"),

    /**
     * An unknown enum token. Used as a fallback when receiving a value from a newer schema.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The listed names must stay in step with the constants above, apart from UNKNOWN__, which
         * is a client-side fallback and not a schema value.
         */
        val type: EnumType = EnumType(
            "EstimationState",
            listOf("IN_PROGRESS", "COMPLETE", "ACCEPTED")
        )

        /**
         * Leaves out UNKNOWN__. A fresh list is built on every read, so callers cannot change
         * shared state through it.
         */
        val knownEntries: List<EstimationState>
            get() = listOf(
                IN_PROGRESS,
                COMPLETE,
                ACCEPTED,
            )

        /**
         * Holds the same values as knownEntries, in the same order, but as an array.
         */
        @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
        fun knownValues() = knownEntries.toTypedArray()

        /**
         * Safely get an enum value from its raw string representation. If the schema has changed, it
         * may return [EstimationState.UNKNOWN__].
         */
        fun safeValueOf(rawValue: String) = entries.firstOrNull { 
            // The match is exact and case-sensitive, so "complete" gives UNKNOWN__ rather than
            // COMPLETE. The text "UNKNOWN__" maps to the fallback itself, because entries includes
            // it.
            it.rawValue == rawValue
        } ?: UNKNOWN__

    }
}
