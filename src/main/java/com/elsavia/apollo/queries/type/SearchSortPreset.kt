/*
 * Maps the GraphQL SearchSortPreset enum to Kotlin, keeping each constant's wire string in
 * rawValue and falling back to UNKNOWN__ for strings it does not list.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class SearchSortPreset(val rawValue: String) {
    RELEVANCE("RELEVANCE"),
    PRICE_ASC("PRICE_ASC"),
    PRICE_DESC("PRICE_DESC"),
    RATING_DESC("RATING_DESC"),
    /**
     * Used when the value found in the response is not defined in this version of the SDK.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "SearchSortPreset",
            values = listOf(
                "RELEVANCE",
                "PRICE_ASC",
                "PRICE_DESC",
                "RATING_DESC"
            )
        )

        /**
         * Builds a new list on each read and leaves out UNKNOWN__, so it holds only the four
         * values also named in type.
         */
        val knownEntries: List<SearchSortPreset>
            get() = listOf(
                RELEVANCE,
                PRICE_ASC,
                PRICE_DESC,
                RATING_DESC
            )

        @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
        fun knownValues(): Array<SearchSortPreset> = knownEntries.toTypedArray()

        /**
         * Compares rawValue exactly, so "price_asc" or a server value added later yields UNKNOWN__
         * rather than throwing as valueOf would.
         */
        fun safeValueOf(rawValue: String): SearchSortPreset = SearchSortPreset.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }

}
