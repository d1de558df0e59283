/*
 * Maps appointment type strings to enum values, with UNKNOWN__ taking any string that matches no
 * other entry.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class ChatbotAppointmentType(val rawValue: String) {
  SELLER("SELLER"),
  CUSTOMER_COACH("CUSTOMER_COACH"),
  TECHNO_COACH("TECHNO_COACH"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema type lists only the three known values; UNKNOWN__ is not among them.
     */
    val type: EnumType = EnumType(
      name = "ChatbotAppointmentType",
      values = listOf(
        "SELLER",
        "CUSTOMER_COACH",
        "TECHNO_COACH"
      )
    )

    /**
     * The getter builds a new list on each call and leaves out UNKNOWN__.
     */
    val knownEntries: List<ChatbotAppointmentType>
      get() = listOf(
        SELLER,
        CUSTOMER_COACH,
        TECHNO_COACH,
      )

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<ChatbotAppointmentType> = knownEntries.toTypedArray()

    /**
     * Matching is exact and case-sensitive: "SELLER" gives SELLER, while "seller" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ChatbotAppointmentType = ChatbotAppointmentType.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
