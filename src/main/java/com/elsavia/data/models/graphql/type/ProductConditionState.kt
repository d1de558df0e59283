/*
 * Maps the ProductConditionState GraphQL enum to Kotlin constants whose rawValue equals their
 * name, plus a UNKNOWN__ fallback. The companion pairs the schema descriptor with lookups that
 * turn wire strings into constants without throwing.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

// Enum: ProductConditionState
enum class ProductConditionState(val rawValue: String) {
    NEW("NEW"),
    EXCELLENT("EXCELLENT"),
    VERY_GOOD("VERY_GOOD"),
    GOOD("GOOD"),
    CORRECT("CORRECT"),
    OTHER("OTHER"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The descriptor lists six names and leaves out UNKNOWN__, which exists only on the Kotlin
         * side.
         */
        val type = EnumType(
            "ProductConditionState",
            listOf("NEW", "EXCELLENT", "VERY_GOOD", "GOOD", "CORRECT", "OTHER")
        )

        // All values except UNKNOWN__
        val knownEntries: List<ProductConditionState>
            get() = listOf(
                NEW,
                EXCELLENT,
                VERY_GOOD,
                GOOD,
                CORRECT,
                OTHER
            )

        @Deprecated(
            message = "Use knownEntries instead",
            replaceWith = ReplaceWith("this.knownEntries")
        )
        fun knownValues(): Array<ProductConditionState> = knownEntries.toTypedArray()

        /**
         * Exact, case-sensitive scan of every constant: "GOOD" yields GOOD, while "good" or an
         * unlisted "USED" yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ProductConditionState {
            return values().firstOrNull {
                it.rawValue == rawValue
            } ?: UNKNOWN__
        }
    }
}
