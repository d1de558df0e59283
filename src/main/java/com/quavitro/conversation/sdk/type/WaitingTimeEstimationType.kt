/*
 * Maps how a waiting time is estimated, as a date or as a delay, from wire strings to constants.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.EnumType

/** How a waiting time is estimated */
enum class WaitingTimeEstimationType(
  val rawValue: String,
) {
  DATE("DATE"),
  DELAY("DELAY"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("WaitingTimeEstimationType", listOf("DATE", "DELAY"))

    /**
     * The same exact lookup that WaitingTimeEstimationType_ResponseAdapter performs; "delay"
     * returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): WaitingTimeEstimationType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
