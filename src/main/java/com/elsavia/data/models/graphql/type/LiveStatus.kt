/*
 * Mirrors the GraphQL LiveStatus enum in Kotlin. UNKNOWN__ is a fallback for raw values that fall
 * outside the three values in the schema, so knownEntries and the EnumType omit it.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

enum class LiveStatus(
  val rawValue: String,
) {
  NOT_STARTED("NOT_STARTED"),
  STARTED("STARTED"),
  FINISHED("FINISHED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<LiveStatus> = knownEntries.toTypedArray()

    /**
     * Looks for an exact, case-sensitive match across every entry, so "started" or a value the
     * server adds later falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): LiveStatus = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * The getter builds a new list on each access.
     */
    val knownEntries: List<LiveStatus>
      get() = listOf(NOT_STARTED, STARTED, FINISHED)

    val type: EnumType = EnumType(name = "LiveStatus", values = listOf("NOT_STARTED", "STARTED", "FINISHED"))
  }
}
