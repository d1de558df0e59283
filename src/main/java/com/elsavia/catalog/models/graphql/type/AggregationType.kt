/*
 * Mirrors the AggregationType schema enum, with UNKNOWN__ standing in for raw values the client
 * does not list.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class AggregationType(
  val rawValue: String
) {
  AND("AND"),
  OR("OR"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "AggregationType"
    )

    /**
     * Searches values() in order; an unlisted string such as "XOR" returns UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): AggregationType = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
