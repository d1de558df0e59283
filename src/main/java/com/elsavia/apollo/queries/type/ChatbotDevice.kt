/*
 * Lists the two device kinds the schema accepts. The companion holds a schema description, the
 * known entries and a lenient lookup by raw string.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

/**
 * Le device d'où se fait la requête
 */
enum class ChatbotDevice(val rawValue: String) {
  DESKTOP("DESKTOP"),
  MOBILE("MOBILE"),
  /**
   * An enum value that hasn't been added to the schema yet
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "ChatbotDevice",
      values = listOf("DESKTOP", "MOBILE")
    )

    val knownEntries: List<com.elsavia.apollo.queries.type.ChatbotDevice>
      get() = listOf(
        com.elsavia.apollo.queries.type.ChatbotDevice.DESKTOP,
        com.elsavia.apollo.queries.type.ChatbotDevice.MOBILE)

    @Suppress("DEPRECATION")
    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<com.elsavia.apollo.queries.type.ChatbotDevice> = knownEntries.toTypedArray()

    /**
     * Any string other than "DESKTOP" or "MOBILE", case included, yields UNKNOWN__; "TABLET" and
     * "mobile" are two examples.
     */
    fun safeValueOf(rawValue: String): com.elsavia.apollo.queries.type.ChatbotDevice
        = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
