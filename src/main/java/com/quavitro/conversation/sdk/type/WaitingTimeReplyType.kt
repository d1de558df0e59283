/*
 * Maps which reply a waiting time is announced for, the first reply or any reply, from wire
 * strings to constants.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.EnumType

/** Which reply a waiting time is announced for */
enum class WaitingTimeReplyType(
  val rawValue: String,
) {
  FIRST_REPLY("FIRST_REPLY"),
  REPLY("REPLY"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("WaitingTimeReplyType", listOf("FIRST_REPLY", "REPLY"))

    /**
     * This is the same lookup as WaitingTimeReplyType_ResponseAdapter, so both give the same
     * constant for the same string.
     */
    fun safeValueOf(rawValue: String): WaitingTimeReplyType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
