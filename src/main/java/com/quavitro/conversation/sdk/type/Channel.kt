/*
 * Maps the wire strings of a conversation channel to constants, with UNKNOWN__ for any
 * unrecognised string.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.EnumType

/** Channel a conversation runs on */
enum class Channel(
  val rawValue: String,
) {
  CHAT("CHAT"),
  VIDEO("VIDEO"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("Channel", listOf("CHAT", "VIDEO"))

    /**
     * Lookup compares rawValue exactly; "Chat" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Channel = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
