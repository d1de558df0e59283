/*
 * Maps the server's ProductConditionState enum to Kotlin constants. The companion's type lists the
 * six schema values for the Apollo runtime, knownEntries returns the matching six constants, and
 * safeValueOf turns a raw response string into one of them.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class ProductConditionState(val rawValue: String) {
  NEW("NEW"),
  /**
   * Excellent état
   */
  EXCELLENT("EXCELLENT"),
  VERY_GOOD("VERY_GOOD"),
  GOOD("GOOD"),
  CORRECT("CORRECT"),
  /**
   * Autre
   */
  OTHER("OTHER"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "ProductConditionState",
      values = listOf(
        "NEW",
        "EXCELLENT",
        "VERY_GOOD",
        "GOOD",
        "CORRECT",
        "OTHER",
      )
    )

    val knownEntries: List<ProductConditionState>
      get() = listOf(
        NEW,
        EXCELLENT,
        VERY_GOOD,
        GOOD,
        CORRECT,
        OTHER,
      )

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<ProductConditionState> = knownEntries.toTypedArray()

    /**
     * Scans entries in declaration order for an exact rawValue match. "VERY_GOOD" gives VERY_GOOD,
     * while an unlisted string such as "MINT" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ProductConditionState =
      entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
