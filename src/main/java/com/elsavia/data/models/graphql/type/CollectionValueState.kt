/*
 * Maps the CollectionValueState GraphQL enum strings to Kotlin constants, with UNKNOWN__ absorbing
 * any unlisted value.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

enum class CollectionValueState(
  val rawValue: String
) {
  AVAILABLE("AVAILABLE"),
  SOLD_OUT("SOLD_OUT"),
  NOT_APPLICABLE("NOT_APPLICABLE"),
  /**
   * UNKNOWN__ is absent from type.values and knownEntries because it stands for unrecognized
   * strings, not a schema value.
   */
  UNKNOWN__("UNKNOWN__");
  companion object {
    val type: EnumType = EnumType(
      name = "CollectionValueState",
      values = listOf("AVAILABLE", "SOLD_OUT", "NOT_APPLICABLE")
    )

    val knownEntries: List<CollectionValueState>
      get() = listOf(AVAILABLE, SOLD_OUT, NOT_APPLICABLE)

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith(
        expression = "this.knownEntries"
      )
    )
    @Suppress("DEPRECATION")
    fun knownValues(): Array<CollectionValueState> = knownEntries.toTypedArray()

    /**
     * Scans every entry including UNKNOWN__, so "RESERVED" yields UNKNOWN__ and "UNKNOWN__" also
     * matches UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CollectionValueState = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
