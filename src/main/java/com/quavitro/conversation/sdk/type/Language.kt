/*
 * Maps lowercase language codes from the wire to constants, with UNKNOWN__ for any other code.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.EnumType

/** Language of the visitor's conversation (ISO 639-1 code) */
enum class Language(
  val rawValue: String,
) {
  /**
   * The constants are lowercase because their names match the wire strings.
   */
  fr("fr"),
  en("en"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("Language", listOf("fr", "en"))

    /**
     * Comparison is case-sensitive: "fr" gives fr, but "FR" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Language = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
