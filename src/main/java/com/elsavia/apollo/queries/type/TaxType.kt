package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

/**
 * rawValue must equal the schema spelling exactly, because lookups compare case-sensitively.
 */
enum class TaxType(
  val rawValue: String
) {
  ECO_PART("ECO_PART"),

  PRIVATE_COPY("PRIVATE_COPY"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    public val type: EnumType = EnumType(
      name = "TaxType",
      values = listOf("ECO_PART", "PRIVATE_COPY")
    )

    /**
     * The list of all enum values found in the schema, excluding [UNKNOWN__], the constant
     * used for values that are not known.
     */
    public val knownEntries: List<TaxType>
      get() = listOf(ECO_PART, PRIVATE_COPY)

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith(
          "this.knownEntries"
      )
    )
    public fun knownValues(): Array<TaxType> = knownEntries.toTypedArray()

  /**
   * Unmatched strings, such as values added to the schema later, return UNKNOWN__ instead of
   * throwing.
   */
  public fun safeValueOf(rawValue: String): TaxType {
          return entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
      }
  }
}
