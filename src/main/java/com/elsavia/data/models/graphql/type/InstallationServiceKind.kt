package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

enum class InstallationServiceKind(val rawValue: String) {
  HABILLAGE("HABILLAGE"),
  BARBECUE("BARBECUE"),
  LFC("LFC"),
  BROYEUR("BROYEUR"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object  {
    /**
     * Holds only the known raw values; UNKNOWN__ is left out, the same as in knownEntries.
     */
    val type: EnumType = EnumType("InstallationServiceKind", listOf("HABILLAGE", "BARBECUE", "LFC",
        "BROYEUR"))

    /**
     * The list of all known entries. Special entries such as [UNKNOWN__] are not included.
     */
    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<InstallationServiceKind> = knownEntries.toTypedArray()

    /**
     * The list of all known entries. Special entries such as [UNKNOWN__] are not included.
     */
    val knownEntries: List<InstallationServiceKind>
      get()= listOf(HABILLAGE, BARBECUE, LFC, BROYEUR)

    /**
     * Exact, case-sensitive match on rawValue: "barbecue" or any unlisted string yields UNKNOWN__
     * rather than throwing.
     */
    fun safeValueOf(rawValue: String): InstallationServiceKind = InstallationServiceKind.entries.
        firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }

}
