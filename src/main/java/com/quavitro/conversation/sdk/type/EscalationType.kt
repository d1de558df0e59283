/*
 * Maps the wire string of an escalation type to constants; VIDEO is the only known kind.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.EnumType

/** Kind of escalation an agent offers the visitor */
enum class EscalationType(
  val rawValue: String,
) {
  VIDEO("VIDEO"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("EscalationType", listOf("VIDEO"))

    /**
     * Any string other than exactly "VIDEO" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): EscalationType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
