package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

//*
// Describes the returnability of a purchase.
//
enum class PurchaseReturnability(val rawValue: String) {
  //*
  // The purchase is eligible via web
  //
  ELIGIBLE_VIA_WEB("ELIGIBLE_VIA_WEB"),
  //*
  // The purchase is eligible via contact
  //
  ELIGIBLE_VIA_CONTACT("ELIGIBLE_VIA_CONTACT"),
  //*
  // The purchase is ineligible
  //
  INELIGIBLE("INELIGIBLE"),
  /**
   * Special value applying when this enum value isn't recognized by this version of the Apollo Client.
   * Use this value to create conditional behaviors related to unknown enum values.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the three real values; UNKNOWN__ is deliberately left out.
     */
    val type: EnumType = EnumType(
      name = "PurchaseReturnability",
      values = listOf(
        "ELIGIBLE_VIA_WEB",
        "ELIGIBLE_VIA_CONTACT",
        "INELIGIBLE"
      )
    )

    /**
     * A getter, so every access builds a fresh list without UNKNOWN__.
     */
    val knownEntries: List<PurchaseReturnability>
      get() = listOf(
        ELIGIBLE_VIA_WEB,
        ELIGIBLE_VIA_CONTACT,
        INELIGIBLE,
      )

    @Deprecated(message = "Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<PurchaseReturnability> = knownEntries.toTypedArray()

    /**
     * Never throws: a raw value with no match falls back to UNKNOWN__, and the string "UNKNOWN__"
     * matches that entry itself.
     */
    fun safeValueOf(rawValue: String): PurchaseReturnability = entries.find {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
