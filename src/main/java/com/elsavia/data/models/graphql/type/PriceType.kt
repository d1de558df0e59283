/*
 * Maps the GraphQL enum PriceType to Kotlin constants, with a fallback entry for unlisted raw
 * strings.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

public enum class PriceType(
  public val rawValue: String,
) {
  REFERENCE("REFERENCE"),
  SUGGESTED("SUGGESTED"),
  NEW("NEW"),
  /**
   * Not in the schema list or knownEntries; only reached through safeValueOf when nothing else
   * matches.
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType("PriceType", listOf("REFERENCE", "SUGGESTED", "NEW"))

    public val knownEntries: List<PriceType>
      get() = listOf(
          REFERENCE,
          SUGGESTED,
          NEW)

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries"),
    )
    public fun knownValues(): Array<PriceType> = knownEntries.toTypedArray()

    /**
     * Compares rawValue exactly against every entry: "NEW" gives NEW, while "new" gives UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): PriceType =
        entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
