/*
 * Maps raw purchase origin strings to enum constants, with UNKNOWN__ catching any value other than
 * ONLINE, STORE or MKP.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

enum class PurchaseOriginType(val rawValue: String) {
  ONLINE("ONLINE"),
  STORE("STORE"),
  MKP("MKP"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("PurchaseOriginType", listOf("ONLINE", "STORE", "MKP"))

    val knownEntries: List<PurchaseOriginType>
      get() = listOf(ONLINE, STORE, MKP)

    /**
     * Use [knownEntries] instead
     */
    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<PurchaseOriginType> = knownEntries.toTypedArray()

    /**
     * Scans all entries, UNKNOWN__ included, so a raw "UNKNOWN__" maps to itself, while "WEB"
     * falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PurchaseOriginType = entries.firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
