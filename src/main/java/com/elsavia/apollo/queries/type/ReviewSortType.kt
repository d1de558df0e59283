package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class ReviewSortType(
  val rawValue: String
) {
  RECENT("RECENT"),
  HELPFULNESS("HELPFULNESS"),
  HIGHEST_RATING("HIGHEST_RATING"),
  LOWEST_RATING("LOWEST_RATING"),
  HAS_PHOTOS("HAS_PHOTOS"),
  TESTER_REVIEWS("TESTER_REVIEWS"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Six schema values, in the same order as the entries above; UNKNOWN__ is excluded.
     */
    val type: EnumType = EnumType(
      "ReviewSortType",
      listOf("RECENT", "HELPFULNESS", "HIGHEST_RATING", "LOWEST_RATING", "HAS_PHOTOS",
          "TESTER_REVIEWS")
    )

    /**
     * Delegates to knownEntries, so both leave out UNKNOWN__.
     */
    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith(expression = "this.knownEntries"))
    fun knownValues(): Array<ReviewSortType> = knownEntries.toTypedArray()

    /**
     * Returns all known enum entries.
     *
     * Similar to [knownValues] this will disallow accessing unknown entries as "type-safe enumeration".
     */
    val knownEntries: List<ReviewSortType>
      get() = listOf(
    RECENT,
      HELPFULNESS,
      HIGHEST_RATING,
      LOWEST_RATING,
      HAS_PHOTOS,
      TESTER_REVIEWS
      )

    /**
     * Exact rawValue match; a sort value this enum does not list decodes as UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ReviewSortType = entries.firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
