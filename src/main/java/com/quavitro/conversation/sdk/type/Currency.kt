/*
 * Maps currency codes from the wire to constants; only EUR is known, and any other code becomes
 * UNKNOWN__.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.EnumType

/** Currency of a concluded transaction (ISO 4217 code) */
enum class Currency(
  val rawValue: String,
) {
  EUR("EUR"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("Currency", listOf("EUR"))

    /**
     * "USD" or "eur" both return UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Currency = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
