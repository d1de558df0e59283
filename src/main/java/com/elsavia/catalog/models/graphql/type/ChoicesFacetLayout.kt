/*
 * Mirrors the schema enum ChoicesFacetLayout, with UNKNOWN__ absorbing values the client does not
 * know.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class ChoicesFacetLayout(val rawValue: String) {
  FLOW("FLOW"),
  SEARCH_BOX("SEARCH_BOX"),
  EXPANDABLE("EXPANDABLE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ChoicesFacetLayout")
    /**
     * Exact rawValue scan: "SEARCH_BOX" maps to SEARCH_BOX, while "flow" or any new layout maps to
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) =
        values().find { it.rawValue == rawValue } ?: ChoicesFacetLayout.UNKNOWN__
  }
}
