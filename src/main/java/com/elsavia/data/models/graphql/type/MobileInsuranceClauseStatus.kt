/*
 * Mirrors the GraphQL MobileInsuranceClauseStatus enum in Kotlin. UNKNOWN__ catches raw values
 * outside CHECK, CROSS and DOT, and it is left out of both knownEntries and the EnumType.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

enum class MobileInsuranceClauseStatus(
  val rawValue: String,
) {
  CHECK("CHECK"),
  CROSS("CROSS"),
  DOT("DOT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<MobileInsuranceClauseStatus> = knownEntries.toTypedArray()

    /**
     * Matches the raw string exactly across all entries, so "check" or an empty string returns
     * UNKNOWN__ and does not throw.
     */
    fun safeValueOf(rawValue: String): MobileInsuranceClauseStatus = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * The getter builds a new list on each access.
     */
    val knownEntries: List<MobileInsuranceClauseStatus>
      get() = listOf(CHECK, CROSS, DOT)

    val type: EnumType = EnumType(name = "MobileInsuranceClauseStatus", values = listOf("CHECK", "CROSS", "DOT"))
  }
}
