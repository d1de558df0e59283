package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class ReviewType(
  val rawValue: String
) {
  CLIENT("CLIENT"),
  TESTER("TESTER"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema knows only CLIENT and TESTER; UNKNOWN__ is never listed.
     */
    val type: EnumType = EnumType(
      "ReviewType",
      listOf("CLIENT", "TESTER")
    )

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith(expression = "this.knownEntries"))
    fun knownValues(): Array<ReviewType> = knownEntries.toTypedArray()

    /**
     * Returns all known enum entries.
     *
     * Similar to [knownValues] this will disallow accessing unknown entries as "type-safe enumeration".
     */
    val knownEntries: List<ReviewType>
      get() = listOf(
    CLIENT,
      TESTER
      )

    /**
     * Only "CLIENT" and "TESTER" map to real entries; any other string yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ReviewType = entries.firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
