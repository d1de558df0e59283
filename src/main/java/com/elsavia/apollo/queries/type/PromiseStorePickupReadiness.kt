/*
 * Maps the raw strings of the PromiseStorePickupReadiness enum to Kotlin constants. safeValueOf
 * turns any unmatched string into UNKNOWN__ instead of throwing.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class PromiseStorePickupReadiness(
  val rawValue: String,
) {
  IN_30_MINUTES("IN_30_MINUTES"),
  IN_1_HOUR("IN_1_HOUR"),
  TODAY("TODAY"),
  ON_REQUEST("ON_REQUEST"),
  /**
   * UNKNOWN__ is a fallback only and is left out of both type and knownEntries.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("PromiseStorePickupReadiness", listOf("IN_30_MINUTES", "IN_1_HOUR", "TODAY", "ON_REQUEST"))

    val knownEntries: List<PromiseStorePickupReadiness>
      get() = listOf(IN_30_MINUTES, IN_1_HOUR, TODAY, ON_REQUEST)

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries"),
    )
    fun knownValues(): Array<PromiseStorePickupReadiness> = knownEntries.toTypedArray()

    /**
     * Matches against all entries, UNKNOWN__ included, so "TOMORROW" gives UNKNOWN__ and so does
     * the literal "UNKNOWN__".
     */
    fun safeValueOf(rawValue: String): PromiseStorePickupReadiness = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
