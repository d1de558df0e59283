/*
 * Maps the raw purchase origin strings ONLINE, STORE and MKP to enum constants, and safeValueOf
 * turns any string into one of them.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class PurchaseOriginType(
  val rawValue: String,
) {
  ONLINE("ONLINE"),

  STORE("STORE"),

  MKP("MKP"),

  /**
   * Left out of type and knownEntries, this constant is the fallback for unrecognised input.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Type for PurchaseOriginType
     */
    val type: EnumType = EnumType("PurchaseOriginType", listOf("ONLINE", "STORE", "MKP"))

    /**
     * List of PurchaseOriginType known values
     */
    val knownEntries: List<PurchaseOriginType>
      get() = listOf(ONLINE, STORE, MKP)

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<PurchaseOriginType> = knownEntries.toTypedArray()

    /**
     * Compares rawValue exactly, so "store" or an empty string gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PurchaseOriginType = PurchaseOriginType.entries.find {
        it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
