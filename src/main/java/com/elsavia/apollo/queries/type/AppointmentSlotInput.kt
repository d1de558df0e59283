/*
 * Identifies one chosen slot by its id, with a required type and mode.
 */
package com.elsavia.apollo.queries.type

data class AppointmentSlotInput(
  val slotId: String,
  val type: AppointmentSlotType,
  val mode: AppointmentMode,
)
