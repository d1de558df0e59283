/*
 * Maps the schema enum StatusType to Kotlin, with UNKNOWN__ absorbing any raw value the client
 * does not list.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.EnumType

enum class StatusType(
  val rawValue: String,
) {
  SUCCESS("SUCCESS"),
  INFO("INFO"),
  WARNING("WARNING"),
  ERROR("ERROR"),
  CANCELLED("CANCELLED"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Schema descriptor with the five real values; UNKNOWN__ is left out.
     */
    val type: EnumType = EnumType("StatusType", listOf("SUCCESS", "INFO", "WARNING", "ERROR",
        "CANCELLED"))

    /**
     * Holds the same five values as the descriptor, as a new list on each read.
     */
    val knownEntries: List<StatusType>
      get() = listOf(
          SUCCESS,
          INFO,
          WARNING,
          ERROR,
          CANCELLED,
        )

    @Deprecated("Use knownEntries instead",
            replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues() : Array<StatusType> {
      return knownEntries.toTypedArray()
    }

    fun safeValueOf(rawValue: String): StatusType {
      // Case-sensitive scan of all entries, so "error" falls back to UNKNOWN__ while "ERROR" gives
      // ERROR.
      val known = entries.firstOrNull { it.rawValue == rawValue }
      return if (known != null) {
        known
      } else {
        UNKNOWN__
      }
    }
  }
}
