package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

/**
 * User field type
 *
 * @property rawValue The raw value of the enum.
 */
enum class UserFieldType(val rawValue: String) {
    /**
     * Raw values must equal the GraphQL enum values exactly; lookup is a case-sensitive string
     * comparison.
     */
    CIVILITY("CIVILITY"),
    ADDRESS_TYPE("ADDRESS_TYPE"),
    CONTACT_TYPE("CONTACT_TYPE"),
    CONSENT_NAME("CONSENT_NAME"),
    /**
     * Catch-all for unrecognised raw values; excluded from type and knownEntries.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Holds the four known values only; keep it in step with knownEntries when adding entries.
         */
        val type: EnumType = EnumType(
            "UserFieldType",
            listOf(
                CIVILITY.rawValue, ADDRESS_TYPE.rawValue, CONTACT_TYPE.rawValue, CONSENT_NAME.rawValue
            )
        )

        /**
         * All entries except [UNKNOWN__].
         */
        val knownEntries: List<UserFieldType>
            get() = listOf(CIVILITY, ADDRESS_TYPE, CONTACT_TYPE, CONSENT_NAME)

        /**
         * @return an array of the known [UserFieldType] values, without [UNKNOWN__].
         */
        @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
        fun knownValues(): Array<UserFieldType> = knownEntries.toTypedArray()

        /**
         * Safely converts a raw value to a [UserFieldType].
         *
         * @param rawValue The raw value to convert.
         * @return The corresponding [UserFieldType], or [UNKNOWN__] if the raw value is not recognized.
         */
        fun safeValueOf(rawValue: String): UserFieldType {
            // Scans entries in declaration order; for example "civility" yields UNKNOWN__ because
            // case differs.
            return entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
