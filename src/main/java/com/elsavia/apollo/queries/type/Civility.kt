/*
 * Maps civility strings of a schema enum to Kotlin constants; UNKNOWN is a real schema value,
 * while UNKNOWN__ is only the client fallback.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class Civility(val rawValue: String) {
  MISTER("MISTER"),
  MISS("MISS"),
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("Civility", listOf("MISTER", "MISS", "UNKNOWN"))
    val knownEntries: List<Civility>
      get() = listOf(MISTER, MISS, UNKNOWN)
    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<Civility> = knownEntries.toTypedArray()
    /**
     * The two unknowns stay distinct: "UNKNOWN" returns UNKNOWN, while an unlisted string such as
     * "DOCTOR" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Civility = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
