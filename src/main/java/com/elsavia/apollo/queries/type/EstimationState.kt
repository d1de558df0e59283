/*
 * Maps the server's EstimationState strings to three known states, with UNKNOWN__ absorbing any
 * value that is not listed.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class EstimationState(val rawValue: String) {
    IN_PROGRESS("IN_PROGRESS"),
    COMPLETE("COMPLETE"),
    ACCEPTED("ACCEPTED"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * The getter rebuilds the list on each call and excludes UNKNOWN__, matching the EnumType
         * values.
         */
        val knownEntries: List<EstimationState>
            get() = listOf(
                IN_PROGRESS,
                COMPLETE,
                ACCEPTED,
            )
        @Deprecated("Use knownEntries instead", replaceWith=ReplaceWith("this.knownEntries"))
        fun knownValues() = knownEntries.toTypedArray()
  		val type: EnumType = EnumType(
  			name = "EstimationState",
  			values = listOf("IN_PROGRESS", "COMPLETE", "ACCEPTED")
  		)
          /**
           * Case-sensitive search over all entries: "COMPLETE" gives COMPLETE, while an
           * unrecognised string such as "complete" returns UNKNOWN__ instead of throwing.
           */
          fun safeValueOf(rawValue: String): EstimationState =
            entries.find { it.rawValue == rawValue } ?: UNKNOWN__
      }
  }
