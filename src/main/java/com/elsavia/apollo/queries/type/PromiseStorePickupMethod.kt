/*
 * Maps the raw strings of the PromiseStorePickupMethod enum to Kotlin constants, with UNKNOWN__
 * catching any string outside the known set.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class PromiseStorePickupMethod(
  val rawValue: String,
) {
  IN_STORE("IN_STORE"),
  DRIVE("DRIVE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Lists only the two known raw values and leaves out UNKNOWN__, as knownEntries does.
     */
    val type: EnumType = EnumType("PromiseStorePickupMethod", listOf("IN_STORE", "DRIVE"))

    val knownEntries: List<PromiseStorePickupMethod>
      get() = listOf(IN_STORE, DRIVE)

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries"),
    )
    fun knownValues(): Array<PromiseStorePickupMethod> = knownEntries.toTypedArray()

    /**
     * Scans every entry by rawValue. For example, "DRIVE" yields DRIVE, while an unmatched
     * "CURBSIDE" falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PromiseStorePickupMethod = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
