/*
 * Holds an escalation end reason, but no reason is known to the client, so every value decodes to
 * UNKNOWN__.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.EnumType

/** Why an escalation ended */
enum class EscalationEndReason(
  val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("EscalationEndReason", emptyList())

    /**
     * With only UNKNOWN__ declared, this returns UNKNOWN__ for every input.
     */
    fun safeValueOf(rawValue: String): EscalationEndReason = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
