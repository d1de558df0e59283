/*
 * Maps the GraphQL enum PopInServiceInstallationFormatSize to Kotlin constants and turns raw
 * strings into entries, falling back for unlisted values.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

public enum class PopInServiceInstallationFormatSize(
  public val rawValue: String,
) {
  ICON("ICON"),
  BANNER("BANNER"),
  /**
   * UNKNOWN__ is absent from the schema list and knownEntries; safeValueOf returns it for raw
   * strings matching no other entry.
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType("PopInServiceInstallationFormatSize", listOf("ICON",
        "BANNER"))

    public val knownEntries: List<PopInServiceInstallationFormatSize>
      get() = listOf(
          ICON,
          BANNER)

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries"),
    )
    public fun knownValues(): Array<PopInServiceInstallationFormatSize> =
        knownEntries.toTypedArray()

    /**
     * Case-sensitive linear search over all entries: "BANNER" gives BANNER, while "Banner" gives
     * UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): PopInServiceInstallationFormatSize =
        entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
