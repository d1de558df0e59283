/*
 * Turns the USER and ASSISTANT role strings of a schema enum into Kotlin constants, and any
 * unrecognised string into UNKNOWN__.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class ChatbotRole(val rawValue: String) {
  USER("USER"),
  ASSISTANT("ASSISTANT"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ChatbotRole", listOf("USER", "ASSISTANT"))
    /**
     * The getter builds a new list on every read, so callers never share or alter a stored copy.
     */
    val knownEntries: List<ChatbotRole>
      get() = listOf(USER, ASSISTANT)
    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<ChatbotRole> = knownEntries.toTypedArray()
    fun safeValueOf(rawValue: String): ChatbotRole = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
