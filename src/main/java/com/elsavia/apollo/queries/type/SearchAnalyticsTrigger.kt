/*
 * Maps the GraphQL SearchAnalyticsTrigger enum to Kotlin constants, each holding its wire string
 * as rawValue. The companion exposes the schema type, the list of known constants and safeValueOf,
 * which turns a received string back into a constant and falls back to UNKNOWN__ for any string
 * not listed.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class SearchAnalyticsTrigger(
  val rawValue: String
) {
  FROM_NAVIGATION_INITIAL("FROM_NAVIGATION_INITIAL"),
  FROM_NAVIGATION_FILTERS_CHANGE("FROM_NAVIGATION_FILTERS_CHANGE"),
  FROM_NAVIGATION_SORT_CHANGE("FROM_NAVIGATION_SORT_CHANGE"),
  FROM_NAVIGATION_PAGE_CHANGE("FROM_NAVIGATION_PAGE_CHANGE"),
  FROM_KEYWORD_INITIAL("FROM_KEYWORD_INITIAL"),
  FROM_KEYWORD_FILTERS_CHANGE("FROM_KEYWORD_FILTERS_CHANGE"),
  FROM_KEYWORD_SORT_CHANGE("FROM_KEYWORD_SORT_CHANGE"),
  FROM_KEYWORD_PAGE_CHANGE("FROM_KEYWORD_PAGE_CHANGE"),
  PRODUCT_PAGE_BRAND("PRODUCT_PAGE_BRAND"),
  OTHER("OTHER"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Schema description of the enum; its value names match knownEntries in the same order, so
     * UNKNOWN__ is not a schema value.
     */
    val type: EnumType =
      EnumType(
        "SearchAnalyticsTrigger", listOf(
        "FROM_NAVIGATION_INITIAL",
        "FROM_NAVIGATION_FILTERS_CHANGE",
        "FROM_NAVIGATION_SORT_CHANGE",
        "FROM_NAVIGATION_PAGE_CHANGE",
        "FROM_KEYWORD_INITIAL",
        "FROM_KEYWORD_FILTERS_CHANGE",
        "FROM_KEYWORD_SORT_CHANGE",
        "FROM_KEYWORD_PAGE_CHANGE",
        "PRODUCT_PAGE_BRAND",
        "OTHER"
      )
      )

    /**
     * All values known at compile time, without [UNKNOWN__]
     */
    val knownEntries: List<SearchAnalyticsTrigger>
      get() = listOf(
        FROM_NAVIGATION_INITIAL,
        FROM_NAVIGATION_FILTERS_CHANGE,
        FROM_NAVIGATION_SORT_CHANGE,
        FROM_NAVIGATION_PAGE_CHANGE,
        FROM_KEYWORD_INITIAL,
        FROM_KEYWORD_FILTERS_CHANGE,
        FROM_KEYWORD_SORT_CHANGE,
        FROM_KEYWORD_PAGE_CHANGE,
        PRODUCT_PAGE_BRAND,
        OTHER
      )

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries")
    )
    /**
     * Builds a new array from knownEntries on each call, since that getter also creates a fresh
     * list every time.
     */
    fun knownValues(): Array<SearchAnalyticsTrigger> = knownEntries.toTypedArray()

    /**
     * Linear search over all entries, including UNKNOWN__; for example "OTHER" gives OTHER, while
     * "SEARCH" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SearchAnalyticsTrigger = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
