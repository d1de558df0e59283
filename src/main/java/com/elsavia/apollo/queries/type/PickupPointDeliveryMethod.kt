/*
 * Maps the server's PickupPointDeliveryMethod enum to Kotlin constants. The companion's type lists
 * the three schema values for the Apollo runtime, and knownEntries returns the matching constants.
 * safeValueOf converts a raw response string, and UNKNOWN__ catches anything else.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class PickupPointDeliveryMethod(val rawValue: String) {
  /**
   * Standard PUDO
   */
  STANDARD("STANDARD"),
  /**
   * Express
   */
  EXPRESS("EXPRESS"),
  /**
   * LOCKER PUDO
   */
  LOCKER("LOCKER"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "PickupPointDeliveryMethod",
      values = listOf(
        "STANDARD",
        "EXPRESS",
        "LOCKER",
      )
    )

    val knownEntries: List<PickupPointDeliveryMethod>
      get() = listOf(
        STANDARD,
        EXPRESS,
        LOCKER,
      )

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<PickupPointDeliveryMethod> = knownEntries.toTypedArray()

    /**
     * The match on rawValue is exact and case-sensitive. "EXPRESS" gives EXPRESS, but "express" or
     * a value the server adds later gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PickupPointDeliveryMethod =
      entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
