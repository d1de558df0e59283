/*
 * Mirrors the schema enum CheckType as Kotlin constants and tolerates unrecognised raw values.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class CheckType(val rawValue: String) {
  BIRTHDAY("BIRTHDAY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("CheckType")
    /**
     * The rawValue match is case-sensitive, so "birthday" yields UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String) =
        values().find { it.rawValue == rawValue } ?: CheckType.UNKNOWN__
  }
}
