/*
 * Maps the server's PriceType enum to Kotlin constants. The companion holds a schema descriptor
 * with three values, the three matching known entries, and a lookup that falls back to UNKNOWN__.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class PriceType(val rawValue: String) {
  REFERENCE("REFERENCE"),
  SUGGESTED("SUGGESTED"),
  NEW("NEW"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "PriceType",
      values = listOf(
        "REFERENCE",
        "SUGGESTED",
        "NEW",
      )
    )

    /**
     * Builds a fresh list on every access and leaves out UNKNOWN__.
     */
    val knownEntries: List<PriceType>
      get() = listOf(
        REFERENCE,
        SUGGESTED,
        NEW,
      )

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<PriceType> = knownEntries.toTypedArray()

    fun safeValueOf(rawValue: String): PriceType =
      entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
