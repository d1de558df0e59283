/*
 * Maps the schema enum StatusProgram to Kotlin, with UNKNOWN__ absorbing any raw value outside
 * ACTIVE and INACTIVE.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

enum class StatusProgram(
  val rawValue: String,
) {
  ACTIVE("ACTIVE"),
  INACTIVE("INACTIVE"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("StatusProgram", listOf("ACTIVE", "INACTIVE"))

    /**
     * Only the two schema values, rebuilt as a fresh list on every read.
     */
    val knownEntries: List<StatusProgram>
      get() = listOf(
          ACTIVE,
          INACTIVE,
        )

    @Deprecated("Use knownEntries instead",
            replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues() : Array<StatusProgram> {
      return knownEntries.toTypedArray()
    }

    fun safeValueOf(rawValue: String): StatusProgram {
      // Exact string match over all entries; "active" or an empty string both return UNKNOWN__.
      val known = entries.firstOrNull { it.rawValue == rawValue }
      return if (known != null) {
        known
      } else {
        UNKNOWN__
      }
    }
  }
}
