/*
 * Maps intake step kinds between enum constants and their raw strings, with UNKNOWN__ standing in
 * for any string outside the five known ones.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class SupportInterventionIntakeStepKind(val rawValue: String) {
  INIT("INIT"),
  CONTACT("CONTACT"),
  STORE_DEPOSIT_POINT("STORE_DEPOSIT_POINT"),
  HOME_APPOINTMENT("HOME_APPOINTMENT"),
  CONFIRMATION("CONFIRMATION"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is left out of this value list, just as it is left out of knownEntries.
     */
    val type: EnumType = EnumType(
      "SupportInterventionIntakeStepKind",
      listOf(
        "INIT",
        "CONTACT",
        "STORE_DEPOSIT_POINT",
        "HOME_APPOINTMENT",
        "CONFIRMATION"
      )
    )

    /**
     * As a getter, this builds a new list on every read.
     */
    val knownEntries: List<SupportInterventionIntakeStepKind>
      get() = listOf(
        INIT,
        CONTACT,
        STORE_DEPOSIT_POINT,
        HOME_APPOINTMENT,
        CONFIRMATION
      )

    @Deprecated(
    message = "Use knownEntries instead",
    replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<SupportInterventionIntakeStepKind> = knownEntries.toTypedArray()

    /**
     * Exact match over all entries, so "CONTACT" gives CONTACT and "PAYMENT" gives UNKNOWN__
     * rather than throwing.
     */
    fun safeValueOf(rawValue: String): SupportInterventionIntakeStepKind {
      return entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
