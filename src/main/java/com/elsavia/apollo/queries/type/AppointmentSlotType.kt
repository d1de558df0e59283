/*
 * Models the AppointmentSlotType enum, whose TECHNO_COACH and CUSTOMER_COACH constants carry their
 * wire strings in rawValue, with UNKNOWN__ for anything else.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class AppointmentSlotType(val rawValue: String) {
  TECHNO_COACH("TECHNO_COACH"),
  CUSTOMER_COACH("CUSTOMER_COACH"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "AppointmentSlotType",
      values = listOf(
        "TECHNO_COACH",
        "CUSTOMER_COACH"
      )
    )

    val knownEntries: List<AppointmentSlotType>
      get() = listOf(TECHNO_COACH, CUSTOMER_COACH)

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith(expression =
        "this.knownEntries", imports = []))
    fun knownValues(): Array<AppointmentSlotType> = knownEntries.toTypedArray()

    /**
     * Compares rawValue exactly, so "techno_coach" in lower case maps to UNKNOWN__ rather than
     * TECHNO_COACH.
     */
    fun safeValueOf(rawValue: String): AppointmentSlotType =
        AppointmentSlotType.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
