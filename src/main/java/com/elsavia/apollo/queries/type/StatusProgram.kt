/*
 * Maps the GraphQL enum StatusProgram onto Kotlin constants, with UNKNOWN__ absorbing any raw
 * string the server sends that is not ACTIVE or INACTIVE.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class StatusProgram(
  val rawValue: String,
) {
  ACTIVE("ACTIVE"),
  INACTIVE("INACTIVE"),
  UNKNOWN__("UNKNOWN__")
  ;
  companion object {
    val `type`: EnumType = EnumType(
        name = "StatusProgram",
        listOf(
            "ACTIVE",
            "INACTIVE"
        )
    )

    val knownEntries: List<StatusProgram>
      get() = listOf(ACTIVE, INACTIVE)

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<StatusProgram> = knownEntries.toTypedArray()

    /**
     * Exact, case-sensitive match on rawValue, so for example "active" falls through to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): StatusProgram = entries.firstOrNull{ it.rawValue == rawValue } ?: UNKNOWN__
  }
}
