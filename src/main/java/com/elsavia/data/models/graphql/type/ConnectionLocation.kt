/*
 * Maps the ConnectionLocation schema enum to Kotlin, keeping each wire string in rawValue and
 * sending unrecognized strings to UNKNOWN__.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

enum class ConnectionLocation(
  val rawValue: String,
) {
  NORMAL("NORMAL"),
  CHECKOUT("CHECKOUT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Only the two schema values are listed here, so UNKNOWN__ exists on the client side only.
     */
    val type: EnumType = EnumType("ConnectionLocation", listOf("NORMAL", "CHECKOUT"))

    /**
     * Does an exact, case-sensitive scan of entries, so "CHECKOUT" yields CHECKOUT while
     * "checkout" or "OTHER" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ConnectionLocation = ConnectionLocation.entries.find { it.rawValue == rawValue } ?: UNKNOWN__

    val knownEntries: List<ConnectionLocation>
      get() = listOf(
          NORMAL,
          CHECKOUT
      )

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<ConnectionLocation> = knownEntries.toTypedArray()
  }
}
