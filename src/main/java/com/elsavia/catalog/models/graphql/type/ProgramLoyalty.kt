package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class ProgramLoyalty(val rawValue: String) {
  CLUB("CLUB"),
  CLUB_PLUS("CLUB_PLUS"),
  INFINITY("INFINITY"),
  NO_PROGRAM("NO_PROGRAM"),
  /**
   * An enum value of ProgramLoyalty that is not present in the current version of the schema
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ProgramLoyalty")

    /**
     * Unmatched raw strings, including case variants, map to UNKNOWN__ rather than throwing as
     * valueOf would.
     */
    fun safeValueOf(rawValue: String): ProgramLoyalty = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
