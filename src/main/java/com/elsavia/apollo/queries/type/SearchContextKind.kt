/*
 * Maps the GraphQL SearchContextKind enum to Kotlin, keeping each constant's wire string in
 * rawValue and falling back to UNKNOWN__ for strings it does not list.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class SearchContextKind(val rawValue: String) {
    DEFAULT("DEFAULT"),
    KEYWORD("KEYWORD"),
    OPECO("OPECO"),
    CATEGORY("CATEGORY"),
    /**
     * Used when the value found in the response is not defined in this version of the SDK.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "SearchContextKind",
            values = listOf(
                "DEFAULT",
                "KEYWORD",
                "OPECO",
                "CATEGORY"
            )
        )

        /**
         * Builds a new list on each read and leaves out UNKNOWN__, so it holds only the four
         * values also named in type.
         */
        val knownEntries: List<SearchContextKind>
            get() = listOf(
                DEFAULT,
                KEYWORD,
                OPECO,
                CATEGORY
            )

        @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
        fun knownValues(): Array<SearchContextKind> = knownEntries.toTypedArray()

        /**
         * Compares rawValue exactly, so "keyword" or an unlisted server value yields UNKNOWN__
         * instead of throwing as valueOf would.
         */
        fun safeValueOf(rawValue: String): SearchContextKind = SearchContextKind.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }

}
