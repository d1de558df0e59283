/*
 * Models the AppointmentMode enum with VIDEO_CALL and PHONE_CALL, plus UNKNOWN__ as the catch-all
 * that safeValueOf returns for unrecognised strings.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class AppointmentMode(val rawValue: String) {
  VIDEO_CALL("VIDEO_CALL"),
  PHONE_CALL("PHONE_CALL"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "AppointmentMode",
      values = listOf(
        "VIDEO_CALL",
        "PHONE_CALL"
      )
    )

    /**
     * Leaves out UNKNOWN__, so callers listing choices see only the two modes the schema declares.
     */
    val knownEntries: List<AppointmentMode>
      get() = listOf(VIDEO_CALL, PHONE_CALL)

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith(expression =
        "this.knownEntries", imports = []))
    fun knownValues(): Array<AppointmentMode> = knownEntries.toTypedArray()

    fun safeValueOf(rawValue: String): AppointmentMode =
        AppointmentMode.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
