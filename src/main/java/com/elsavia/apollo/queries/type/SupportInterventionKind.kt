/*
 * Maps the HOME and STORE intervention kinds to and from their raw strings, falling back to
 * UNKNOWN__ for any other string.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class SupportInterventionKind(val rawValue: String) {
  HOME("HOME"),
  STORE("STORE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "SupportInterventionKind",
      listOf(
        "HOME",
        "STORE"
      )
    )

    val knownEntries: List<SupportInterventionKind>
      get() = listOf(
        HOME,
        STORE
      )

    @Deprecated(
    message = "Use knownEntries instead",
    replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<SupportInterventionKind> = knownEntries.toTypedArray()

    /**
     * The comparison is case-sensitive, so "home" yields UNKNOWN__, not HOME.
     */
    fun safeValueOf(rawValue: String): SupportInterventionKind {
      return entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
