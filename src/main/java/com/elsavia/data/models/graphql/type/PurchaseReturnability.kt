/*
 * Maps PurchaseReturnability raw strings to Kotlin constants, with UNKNOWN__ absorbing any string
 * outside the three schema values.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

enum class PurchaseReturnability(
  val rawValue: String,
) {
  ELIGIBLE_VIA_WEB("ELIGIBLE_VIA_WEB"),
  ELIGIBLE_VIA_CONTACT("ELIGIBLE_VIA_CONTACT"),
  INELIGIBLE("INELIGIBLE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("PurchaseReturnability", listOf("ELIGIBLE_VIA_WEB",
        "ELIGIBLE_VIA_CONTACT",
        "INELIGIBLE"))

    val knownEntries: List<PurchaseReturnability>
      get() = listOf(ELIGIBLE_VIA_WEB, ELIGIBLE_VIA_CONTACT, INELIGIBLE)

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<PurchaseReturnability> = this.knownEntries.toTypedArray()

    /**
     * The match is exact and case-sensitive over all entries, so "INELIGIBLE" gives INELIGIBLE
     * while "ineligible" falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PurchaseReturnability = entries.firstOrNull{ it.rawValue == rawValue } ?: UNKNOWN__
  }
}
