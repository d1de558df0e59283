/*
 * Maps the GraphQL enum HomeDeliveryMethod to Kotlin constants, each carrying its exact schema
 * string as rawValue. safeValueOf turns a server string into a constant, and any string not listed
 * here becomes UNKNOWN__ instead of throwing.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

enum class HomeDeliveryMethod(
  val rawValue: String,
) {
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

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Lists the same raw strings as knownEntries, in the same order, and likewise leaves out
     * UNKNOWN__, which exists only on the client side.
     */
    val type: EnumType = EnumType(
          "HomeDeliveryMethod",
          listOf(
            "STANDARD",
            "EXPRESS",
            "APPT_BLG_WITH_SETUP_NEED_CALLBACK",
            "APPT_BLG_WITHOUT_SETUP_NEED_CALLBACK",
            "APPT_BLG_WITH_SETUP_2H_SLOT",
            "APPT_BLG_WITHOUT_SETUP_2H_SLOT",
            "APPT_BLG_WITH_SETUP",
            "APPT_BLG_WITHOUT_SETUP",
            "APPT_EXTERNAL_CARRIER",
            "APPT_EXTERNAL_COURIER_EXPRESS",
            "MAIL",
          )
        )

    /**
     * All values of this enum except UNKNOWN__
     */
    val knownEntries: List<HomeDeliveryMethod>
      get() = listOf(
        STANDARD,
        EXPRESS,
        APPT_BLG_WITH_SETUP_NEED_CALLBACK,
        APPT_BLG_WITHOUT_SETUP_NEED_CALLBACK,
        APPT_BLG_WITH_SETUP_2H_SLOT,
        APPT_BLG_WITHOUT_SETUP_2H_SLOT,
        APPT_BLG_WITH_SETUP,
        APPT_BLG_WITHOUT_SETUP,
        APPT_EXTERNAL_CARRIER,
        APPT_EXTERNAL_COURIER_EXPRESS,
        MAIL,
      )

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries"),
    )
    /**
     * Builds a new array from knownEntries on every call, so UNKNOWN__ is never included.
     */
    fun knownValues(): Array<HomeDeliveryMethod> = knownEntries.toTypedArray()

    /**
     * Scans every entry with an exact, case-sensitive match, so "MAIL" gives MAIL while "mail"
     * gives UNKNOWN__. Passing "UNKNOWN__" also yields UNKNOWN__, since entries includes it.
     */
    fun safeValueOf(rawValue: String): HomeDeliveryMethod =
        entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
