/*
 * Links the SAV and OTHER short-link kinds of a schema enum to Kotlin constants, and sends any
 * other raw string to UNKNOWN__.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class ChatbotShortLinkType(val rawValue: String) {
  SAV("SAV"),
  OTHER("OTHER"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Only SAV and OTHER go into the schema's value list, because UNKNOWN__ exists on the client
     * side alone.
     */
    val type: EnumType = EnumType("ChatbotShortLinkType", listOf("SAV", "OTHER"))
    val knownEntries: List<ChatbotShortLinkType>
      get() = listOf(SAV, OTHER)
    /**
     * Copies knownEntries into a new array on each call.
     */
    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<ChatbotShortLinkType> = knownEntries.toTypedArray()
    fun safeValueOf(rawValue: String): ChatbotShortLinkType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
