/*
 * Mirrors the ProductDocumentType GraphQL enum as Kotlin constants, each carrying its wire string
 * as rawValue, with UNKNOWN__ catching anything unlisted. The schema descriptor, the known-value
 * lists and safeValueOf all live in the companion and must stay aligned when a value is added.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

// Enum: ProductDocumentType
enum class ProductDocumentType(val rawValue: String) {
    NOTICE("NOTICE"),
    PRODUCT_FICHE("PRODUCT_FICHE"),
    UE_PRODUCT_FICHE("UE_PRODUCT_FICHE"),
    STARTING_GUIDE("STARTING_GUIDE"),
    DURABILITY_INDEX("DURABILITY_INDEX"),
    REPARABILITY_INDEX("REPARABILITY_INDEX"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Six schema names are declared; UNKNOWN__ is deliberately absent, so a new value must be
         * added here, to the constants and to knownEntries.
         */
        val type = EnumType(
            "ProductDocumentType",
            listOf("NOTICE", "PRODUCT_FICHE", "UE_PRODUCT_FICHE", "STARTING_GUIDE", "DURABILITY_INDEX", "REPARABILITY_INDEX")
        )

        // All values except UNKNOWN__
        val knownEntries: List<ProductDocumentType>
            get() = listOf(
                NOTICE,
                PRODUCT_FICHE,
                UE_PRODUCT_FICHE,
                STARTING_GUIDE,
                DURABILITY_INDEX,
                REPARABILITY_INDEX
            )

        @Deprecated(
            message = "Use knownEntries instead",
            replaceWith = ReplaceWith("this.knownEntries")
        )
        /**
         * Builds a fresh knownEntries list and copies it into a new array on every call.
         */
        fun knownValues(): Array<ProductDocumentType> = knownEntries.toTypedArray()

        /**
         * Returns the first constant whose rawValue matches exactly, so "NOTICE" gives NOTICE and
         * "REPAIR_GUIDE" gives UNKNOWN__ instead of an exception.
         */
        fun safeValueOf(rawValue: String): ProductDocumentType {
            return values().firstOrNull {
                it.rawValue == rawValue
            } ?: UNKNOWN__
        }
    }
}
