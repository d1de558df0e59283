package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

/**
 * This type acts as an enum to describe the type of the advantage promise
 */
enum class AdvantagePromiseType(val rawValue: String) {
  /**
   * Free delivery
   */
  FREE("FREE"),
  /**
   * Free delivery club+
   */
  FREE_CLUB_PLUS("FREE_CLUB_PLUS"),
  /**
   * Free delivery club infinity
   */
  FREE_CLUB_INFINITY("FREE_CLUB_INFINITY"),
  /**
   * Free delivery with club+ subscription
   */
  FREE_WITH_CLUB_PLUS_SUBSCRIPTION("FREE_WITH_CLUB_PLUS_SUBSCRIPTION"),
  /**
   * Free delivery with club+ renew subscription
   */
  FREE_WITH_CLUB_PLUS_RENEW_SUBSCRIPTION("FREE_WITH_CLUB_PLUS_RENEW_SUBSCRIPTION"),
  /**
   * Any promise type the server sends that this enum does not list maps here instead of failing.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The five schema values, which exclude UNKNOWN__; keep them matched with knownEntries.
     */
    val type: EnumType = EnumType(name = "AdvantagePromiseType", values = listOf("FREE", "FREE_CLUB_PLUS", "FREE_CLUB_INFINITY", "FREE_WITH_CLUB_PLUS_SUBSCRIPTION", "FREE_WITH_CLUB_PLUS_RENEW_SUBSCRIPTION"))

    /**
     * All known values of the enum
     */
    @Deprecated(message = "Use knownEntries instead", replaceWith =
        ReplaceWith(expression = "this.knownEntries"))
    fun knownValues(): Array<AdvantagePromiseType> = knownEntries.toTypedArray()

    /**
     * All known entries of the enum
     */
    val knownEntries: kotlin.collections.List<AdvantagePromiseType>
      get() = listOf(FREE, FREE_CLUB_PLUS, FREE_CLUB_INFINITY, FREE_WITH_CLUB_PLUS_SUBSCRIPTION, FREE_WITH_CLUB_PLUS_RENEW_SUBSCRIPTION)

    /**
     * Matching is exact and case-sensitive, for example "FREE" gives FREE but "free" gives
     * UNKNOWN__. This never throws.
     */
    fun safeValueOf(rawValue: String): AdvantagePromiseType = AdvantagePromiseType.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
