/*
 * Maps the AppleCarePlusServicePaymentMode GraphQL enum strings to Kotlin constants, with
 * UNKNOWN__ absorbing any unlisted value.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

enum class AppleCarePlusServicePaymentMode(
  val rawValue: String
) {
  MONTHLY("MONTHLY"),
  CASH("CASH"),
  YEARLY("YEARLY"),
  /**
   * UNKNOWN__ is absent from type.values and knownEntries because it stands for unrecognized
   * strings, not a schema value.
   */
  UNKNOWN__("UNKNOWN__");
  companion object {
    val type: EnumType = EnumType(
      name = "AppleCarePlusServicePaymentMode",
      values = listOf("MONTHLY", "CASH", "YEARLY")
    )

    val knownEntries: List<AppleCarePlusServicePaymentMode>
      get() = listOf(MONTHLY, CASH, YEARLY)

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith(
        expression = "this.knownEntries"
      )
    )
    @Suppress("DEPRECATION")
    fun knownValues(): Array<AppleCarePlusServicePaymentMode> = knownEntries.toTypedArray()

    /**
     * Scans every entry including UNKNOWN__, so "WEEKLY" yields UNKNOWN__ and "UNKNOWN__" also
     * matches UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): AppleCarePlusServicePaymentMode = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
