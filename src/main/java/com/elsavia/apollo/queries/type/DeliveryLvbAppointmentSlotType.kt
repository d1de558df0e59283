/*
 * Maps the server's DeliveryLvbAppointmentSlotType strings to Kotlin constants, with UNKNOWN__
 * catching values this client does not list.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class DeliveryLvbAppointmentSlotType(val rawValue: String) {
    STANDARD("STANDARD"),
    REDUCED("REDUCED"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * The getter builds a new list on each access, and it leaves out UNKNOWN__.
         */
        val knownEntries: List<DeliveryLvbAppointmentSlotType>
            get() = listOf(
                STANDARD,
                REDUCED,
            )
        @Deprecated("Use knownEntries instead", replaceWith=ReplaceWith("this.knownEntries"))
        fun knownValues() = knownEntries.toTypedArray()
  		val type: EnumType = EnumType(
  			name = "DeliveryLvbAppointmentSlotType",
  			values = listOf("STANDARD", "REDUCED")
  		)
          /**
           * Exact, case-sensitive match on rawValue: "REDUCED" gives REDUCED, and "reduced" or any
           * unlisted string gives UNKNOWN__ rather than an exception.
           */
          fun safeValueOf(rawValue: String): DeliveryLvbAppointmentSlotType =
            entries.find { it.rawValue == rawValue } ?: UNKNOWN__
      }
  }
