/*
 * Maps the origin of visitor custom data from the wire; ONSITE is the only known value.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.EnumType

/** Origin of visitor custom data */
enum class Source(
  val rawValue: String,
) {
  ONSITE("ONSITE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("Source", listOf("ONSITE"))

    /**
     * Any string other than exactly "ONSITE" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Source = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
