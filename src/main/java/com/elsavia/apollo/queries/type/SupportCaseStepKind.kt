/*
 * Maps the SupportCaseStepKind GraphQL enum to Kotlin values, with UNKNOWN__ catching any string
 * other than APPOINTMENT and DEFAULT.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class SupportCaseStepKind(val rawValue: String) {
  APPOINTMENT("APPOINTMENT"),
  DEFAULT("DEFAULT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("SupportCaseStepKind", listOf("APPOINTMENT", "DEFAULT"))

    val knownEntries: List<SupportCaseStepKind>
      get() = listOf(APPOINTMENT, DEFAULT)

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<SupportCaseStepKind> = knownEntries.toTypedArray()

    /**
     * Matching is exact and case-sensitive, so "appointment" falls back to UNKNOWN__ rather than
     * throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): SupportCaseStepKind = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
