/*
 * Maps the GraphQL enum StatusType onto five known Kotlin constants plus UNKNOWN__, which absorbs
 * any unrecognised raw value.
 */
package com.elsavia.apollo.queries.type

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
   * Left out of the schema list and knownEntries, so those hold just the five server values.
   */
  UNKNOWN__("UNKNOWN__")
  ;
  companion object {
    val `type`: EnumType = EnumType(
        name = "StatusType",
        listOf(
            "SUCCESS",
            "INFO",
            "WARNING",
            "ERROR",
            "CANCELLED"
        )
    )

    val knownEntries: List<StatusType>
      get() = listOf(SUCCESS, INFO, WARNING, ERROR, CANCELLED)

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<StatusType> = knownEntries.toTypedArray()

    /**
     * Linear exact match on rawValue, so for example "error" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): StatusType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
