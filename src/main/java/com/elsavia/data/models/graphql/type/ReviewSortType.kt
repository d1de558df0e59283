/*
 * Mirrors the ReviewSortType schema enum with one entry per listed sort order. UNKNOWN__ is the
 * fallback for raw values not in that list.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

enum class ReviewSortType(val rawValue: String) {
  RECENT("RECENT"),
  HELPFULNESS("HELPFULNESS"),
  HIGHEST_RATING("HIGHEST_RATING"),
  LOWEST_RATING("LOWEST_RATING"),
  HAS_PHOTOS("HAS_PHOTOS"),
  TESTER_REVIEWS("TESTER_REVIEWS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        `name` = "ReviewSortType",
        values = listOf("RECENT", "HELPFULNESS", "HIGHEST_RATING", "LOWEST_RATING", "HAS_PHOTOS",
            "TESTER_REVIEWS")
    )

    /**
     * Builds a new list on each access, holding the six listed values in declaration order without
     * UNKNOWN__, the same set as type.values.
     */
    val knownEntries: List<ReviewSortType>
      get() = listOf(RECENT, HELPFULNESS, HIGHEST_RATING, LOWEST_RATING, HAS_PHOTOS,
          TESTER_REVIEWS)

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<ReviewSortType> = knownEntries.toTypedArray()

    /**
     * Matching is exact and case-sensitive, so "RECENT" gives RECENT, while "recent" falls through
     * to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ReviewSortType = entries.find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
