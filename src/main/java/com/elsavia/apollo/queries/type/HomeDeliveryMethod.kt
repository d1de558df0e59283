/*
 * Maps the home delivery method strings from the GraphQL schema onto an enum, with UNKNOWN__ as
 * the fallback for any unlisted string. The companion's EnumType names the schema enum and its
 * eleven known values. knownEntries returns those same eleven constants without UNKNOWN__.
 * safeValueOf converts a raw string into a constant.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

/**
 * Contains the available home delivery methods.
 */
enum class HomeDeliveryMethod(val rawValue: String) {
  STANDARD("STANDARD"),
  EXPRESS("EXPRESS"),
  APPT_BLG_WITH_SETUP_NEED_CALLBACK("APPT_BLG_WITH_SETUP_NEED_CALLBACK"),
  APPT_BLG_WITHOUT_SETUP_NEED_CALLBACK("APPT_BLG_WITHOUT_SETUP_NEED_CALLBACK"),
  APPT_BLG_WITH_SETUP_2H_SLOT("APPT_BLG_WITH_SETUP_2H_SLOT"),
  APPT_BLG_WITHOUT_SETUP_2H_SLOT("APPT_BLG_WITHOUT_SETUP_2H_SLOT"),
  APPT_BLG_WITH_SETUP("APPT_BLG_WITH_SETUP"),
  APPT_BLG_WITHOUT_SETUP("APPT_BLG_WITHOUT_SETUP"),
  APPT_EXTERNAL_CARRIER("APPT_EXTERNAL_CARRIER"),
  APPT_EXTERNAL_COURIER_EXPRESS("APPT_EXTERNAL_COURIER_EXPRESS"),
  MAIL("MAIL"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "HomeDeliveryMethod",
      listOf("STANDARD", "EXPRESS", "APPT_BLG_WITH_SETUP_NEED_CALLBACK",
          "APPT_BLG_WITHOUT_SETUP_NEED_CALLBACK", "APPT_BLG_WITH_SETUP_2H_SLOT",
          "APPT_BLG_WITHOUT_SETUP_2H_SLOT", "APPT_BLG_WITH_SETUP", "APPT_BLG_WITHOUT_SETUP",
          "APPT_EXTERNAL_CARRIER", "APPT_EXTERNAL_COURIER_EXPRESS", "MAIL")
    )

    @Deprecated(message = "Use knownEntries instead",
        replaceWith = ReplaceWith(expression = "this.knownEntries"))
    fun knownValues(): Array<HomeDeliveryMethod> = knownEntries.toTypedArray()

    /**
     * The getter builds a new list on every access, and knownValues copies it into an array.
     */
    val knownEntries: List<HomeDeliveryMethod>
      get() = listOf(STANDARD, EXPRESS, APPT_BLG_WITH_SETUP_NEED_CALLBACK,
          APPT_BLG_WITHOUT_SETUP_NEED_CALLBACK, APPT_BLG_WITH_SETUP_2H_SLOT,
          APPT_BLG_WITHOUT_SETUP_2H_SLOT, APPT_BLG_WITH_SETUP, APPT_BLG_WITHOUT_SETUP,
          APPT_EXTERNAL_CARRIER, APPT_EXTERNAL_COURIER_EXPRESS, MAIL)

    /**
     * Matching is exact and case-sensitive over all twelve constants, so "express" yields
     * UNKNOWN__ and the literal "UNKNOWN__" also returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): HomeDeliveryMethod = values().find { it.rawValue == rawValue
        } ?: UNKNOWN__
  }
}
