/*
 * Converts the WEB and APP origin values of a schema enum to and from Kotlin constants, where
 * UNKNOWN__ stands for any other string.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class ChatbotOrigin(val rawValue: String) {
  WEB("WEB"),
  APP("APP"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ChatbotOrigin", listOf("WEB", "APP"))
    val knownEntries: List<ChatbotOrigin>
      get() = listOf(WEB, APP)
    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<ChatbotOrigin> = knownEntries.toTypedArray()
    /**
     * Matching is exact and case-sensitive, so "web" maps to UNKNOWN__ rather than WEB.
     */
    fun safeValueOf(rawValue: String): ChatbotOrigin = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
