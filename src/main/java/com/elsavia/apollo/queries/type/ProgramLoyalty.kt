/*
 * Maps the five ProgramLoyalty schema values to Kotlin entries and adds UNKNOWN__ for any raw
 * string that is not among them.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class ProgramLoyalty(
  val rawValue: String,
) {
  CLUB("CLUB"),
  CLUB_PLUS("CLUB_PLUS"),
  CLUB_PLUS_RENEW("CLUB_PLUS_RENEW"),
  INFINITY("INFINITY"),
  NO_PROGRAM("NO_PROGRAM"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ProgramLoyalty", listOf("CLUB", "CLUB_PLUS", "CLUB_PLUS_RENEW", "INFINITY",
        "NO_PROGRAM"))

    // Every entry except UNKNOWN__
    val knownEntries: List<ProgramLoyalty>
      get() = listOf(CLUB, CLUB_PLUS, CLUB_PLUS_RENEW, INFINITY, NO_PROGRAM)

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries"),
    )
    fun knownValues(): Array<ProgramLoyalty> = knownEntries.toTypedArray()

    /**
     * Does an exact rawValue match over all entries: "CLUB_PLUS" returns CLUB_PLUS, while "club"
     * or an unlisted value returns UNKNOWN__ instead of an exception.
     */
    fun safeValueOf(rawValue: String): ProgramLoyalty = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
