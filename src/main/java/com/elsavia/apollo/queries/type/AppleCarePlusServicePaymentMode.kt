/*
 * Maps the GraphQL enum AppleCarePlusServicePaymentMode to Kotlin, keeping each constant's wire
 * string in rawValue and using UNKNOWN__ for strings outside the schema's three values.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class AppleCarePlusServicePaymentMode(val rawValue: String) {
  MONTHLY("MONTHLY"),
  CASH("CASH"),
  YEARLY("YEARLY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "AppleCarePlusServicePaymentMode",
      values = listOf(
        "MONTHLY",
        "CASH",
        "YEARLY"
      )
    )

    val knownEntries: List<AppleCarePlusServicePaymentMode>
      get() = listOf(MONTHLY, CASH, YEARLY)

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith(expression =
        "this.knownEntries", imports = []))
    fun knownValues(): Array<AppleCarePlusServicePaymentMode> = knownEntries.toTypedArray()

    /**
     * Scans all entries, UNKNOWN__ included, so "YEARLY" gives YEARLY while "WEEKLY" gives
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): AppleCarePlusServicePaymentMode =
        AppleCarePlusServicePaymentMode.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
