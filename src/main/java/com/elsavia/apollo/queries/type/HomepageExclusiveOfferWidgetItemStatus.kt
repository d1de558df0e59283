/*
 * Converts exclusive-offer item status strings from the schema into an enum. Any string other than
 * ACTIVE or UPCOMING becomes UNKNOWN__, which both type and knownEntries leave out.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class HomepageExclusiveOfferWidgetItemStatus(val rawValue: String) {
  ACTIVE("ACTIVE"),
  UPCOMING("UPCOMING"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "HomepageExclusiveOfferWidgetItemStatus",
      listOf("ACTIVE", "UPCOMING")
    )

    @Deprecated(message = "Use knownEntries instead",
        replaceWith = ReplaceWith(expression = "this.knownEntries"))
    fun knownValues(): Array<HomepageExclusiveOfferWidgetItemStatus> = knownEntries.toTypedArray()

    val knownEntries: List<HomepageExclusiveOfferWidgetItemStatus>
      get() = listOf(ACTIVE, UPCOMING)

    /**
     * Matching is exact and case-sensitive over all three constants, so "active" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): HomepageExclusiveOfferWidgetItemStatus =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
