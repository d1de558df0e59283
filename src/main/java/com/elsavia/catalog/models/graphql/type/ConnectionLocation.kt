/*
 * Mirrors the schema enum ConnectionLocation, with UNKNOWN__ absorbing values the client does not
 * know.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class ConnectionLocation(val rawValue: String) {
  NORMAL("NORMAL"),
  CHECKOUT("CHECKOUT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ConnectionLocation")
    /**
     * Exact rawValue scan: "CHECKOUT" maps to CHECKOUT, and any other string maps to UNKNOWN__
     * without throwing.
     */
    fun safeValueOf(rawValue: String) =
        values().find { it.rawValue == rawValue } ?: ConnectionLocation.UNKNOWN__
  }
}
