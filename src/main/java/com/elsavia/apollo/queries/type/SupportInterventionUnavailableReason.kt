/*
 * Maps SupportInterventionUnavailableReason values between raw server strings and Kotlin
 * constants, with UNKNOWN__ standing in for any unrecognised string.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class SupportInterventionUnavailableReason(
  val rawValue: String
) {
  EXCEPTIONAL_PRODUCT_CALLBACK_REQUIRED("EXCEPTIONAL_PRODUCT_CALLBACK_REQUIRED"),
  /**
   * This is the fallback from safeValueOf, and it is excluded from knownEntries and from the
   * schema value list.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "SupportInterventionUnavailableReason",
      listOf(
        "EXCEPTIONAL_PRODUCT_CALLBACK_REQUIRED"
      )
    )

    @Deprecated("Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<SupportInterventionUnavailableReason> = knownEntries.toTypedArray()

    val knownEntries: List<SupportInterventionUnavailableReason>
      get() = listOf(
          EXCEPTIONAL_PRODUCT_CALLBACK_REQUIRED
      )

    /**
     * Scans every entry. For example, "FOO" matches none and returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SupportInterventionUnavailableReason = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
