/*
 * Maps the GraphQL UserType enum to Kotlin, with a fallback constant so that raw strings outside
 * the two known values still decode.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class UserType(val rawValue: String) {
  INDIVIDUAL("INDIVIDUAL"),
  PROFESSIONAL("PROFESSIONAL"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    val type: EnumType = EnumType(
      name = "UserType",
      values = listOf("INDIVIDUAL", "PROFESSIONAL")
    )

    /**
     * All known entries, without [UNKNOWN__]
     */
    val knownEntries: List<UserType>
      get() = listOf(INDIVIDUAL, PROFESSIONAL)

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<UserType> = knownEntries.toTypedArray()

    /**
     * Searches every entry, UNKNOWN__ included, so the string "UNKNOWN__" maps to itself; any
     * other unmatched string, such as "ADMIN", also yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = UserType.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
