/*
 * Maps the GraphQL enum ContractStatus to Kotlin constants, and UNKNOWN__ stands for any raw value
 * outside the five known ones.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class ContractStatus(
  val rawValue: String
) {
    SOUSCRIT("SOUSCRIT"),

    SUSPENDU("SUSPENDU"),

    ANNULE("ANNULE"),

    RESILIE("RESILIE"),

    PRESOUSCRIT("PRESOUSCRIT"),

    UNKNOWN__("UNKNOWN__")
    ;
    companion object {
        val type = EnumType("ContractStatus", listOf("SOUSCRIT","SUSPENDU","ANNULE","RESILIE","PRESOUSCRIT"))
        /**
         * Rebuilt on every access, and it leaves out UNKNOWN__ to match the type's name list.
         */
        val knownEntries: List<ContractStatus>
            get() = listOf(
                SOUSCRIT,
                SUSPENDU,
                ANNULE,
                RESILIE,
                PRESOUSCRIT
            )
        @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
        fun knownValues(): Array<ContractStatus> = knownEntries.toTypedArray()
        /**
         * Needs an exact string match over entries, so lower-case "souscrit" returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ContractStatus = entries.firstOrNull {
            it.rawValue == rawValue } ?: UNKNOWN__
    }
}
