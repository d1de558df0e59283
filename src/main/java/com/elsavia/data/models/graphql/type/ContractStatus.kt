/*
 * Mirrors the ContractStatus schema enum. Each wire string is kept in rawValue, and safeValueOf
 * maps any unrecognized string to UNKNOWN__ instead of throwing.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

/**
 * The type of `ContractStatus`.
 */
enum class ContractStatus(
  val rawValue: String,
) {
  SOUSCRIT("SOUSCRIT"),
  SUSPENDU("SUSPENDU"),
  ANNULE("ANNULE"),
  RESILIE("RESILIE"),
  PRESOUSCRIT("PRESOUSCRIT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The descriptor names the five schema values and leaves out UNKNOWN__.
     */
    val type: EnumType = EnumType("ContractStatus", listOf("SOUSCRIT", "SUSPENDU", "ANNULE", "RESILIE", "PRESOUSCRIT"))

    /**
     * Matching is exact and case-sensitive, so "RESILIE" gives RESILIE but "resilie" gives
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ContractStatus = ContractStatus.entries.find { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Builds a new list on each access and excludes UNKNOWN__, so it holds exactly the five schema
     * values.
     */
    val knownEntries: List<ContractStatus>
      get() = listOf(
          SOUSCRIT,
          SUSPENDU,
          ANNULE,
          RESILIE,
          PRESOUSCRIT
      )

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<ContractStatus> = knownEntries.toTypedArray()
  }
}
