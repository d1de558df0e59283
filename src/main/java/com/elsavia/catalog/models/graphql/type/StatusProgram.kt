package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class StatusProgram(
  val rawValue: String,
) {
  /**
   * Matching is exact and case-sensitive, so "active" resolves to UNKNOWN__ in safeValueOf.
   */
  ACTIVE("ACTIVE"),
  INACTIVE("INACTIVE"),
  /**
   * This is the fallback for any unlisted raw string, so unexpected values parse without throwing.
   */
  UNKNOWN__("UNKNOWN__"),
  ;
  companion object {
    val type: EnumType = EnumType("StatusProgram")

    /**
     * Safely get a StatusProgram instance from a raw String value.
     * If [rawValue] doesn't match a known value, it returns [StatusProgram.UNKNOWN__]
     */
    fun safeValueOf(rawValue: String): StatusProgram = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
