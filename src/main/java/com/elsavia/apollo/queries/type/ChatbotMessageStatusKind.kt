/*
 * Maps the three message status strings of a schema enum to Kotlin constants, with UNKNOWN__
 * catching any string the client does not know.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class ChatbotMessageStatusKind(val rawValue: String) {
  OPEN("OPEN"),
  PAUSE("PAUSE"),
  CLOSED("CLOSED"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema-side value list leaves out UNKNOWN__, just as knownEntries does.
     */
    val type: EnumType = EnumType("ChatbotMessageStatusKind", listOf("OPEN", "PAUSE", "CLOSED"))
    val knownEntries: List<ChatbotMessageStatusKind>
      get() = listOf(OPEN, PAUSE, CLOSED)
    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<ChatbotMessageStatusKind> = knownEntries.toTypedArray()
    /**
     * Linear search over entries, UNKNOWN__ included; for example "ARCHIVED" yields UNKNOWN__, so
     * unlike valueOf it never throws.
     */
    fun safeValueOf(rawValue: String): ChatbotMessageStatusKind = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
