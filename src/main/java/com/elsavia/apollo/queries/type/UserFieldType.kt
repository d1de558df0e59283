package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

/**
 * Only the four names in type.enumValues come from the schema; UNKNOWN__ exists only on the
 * client.
 */
enum class UserFieldType(
  val rawValue: String
) {
  CIVILITY("CIVILITY"),

  ADDRESS_TYPE("ADDRESS_TYPE"),

  CONTACT_TYPE("CONTACT_TYPE"),

  CONSENT_NAME("CONSENT_NAME"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    public val type: EnumType = EnumType(
      name = "UserFieldType",
      values = listOf("CIVILITY", "ADDRESS_TYPE", "CONTACT_TYPE", "CONSENT_NAME")
    )

    /**
     * The list of all enum values found in the schema, excluding [UNKNOWN__], the constant
     * used for values that are not known.
     */
    public val knownEntries: List<UserFieldType>
      get() = listOf(CIVILITY, ADDRESS_TYPE, CONTACT_TYPE, CONSENT_NAME)

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith(
          "this.knownEntries"
      )
    )
    public fun knownValues(): Array<UserFieldType> = knownEntries.toTypedArray()

  /**
   * This does a linear search over entries. Any unmatched string returns UNKNOWN__ instead of
   * throwing.
   */
  public fun safeValueOf(rawValue: String): UserFieldType {
          return entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
      }
  }
}
