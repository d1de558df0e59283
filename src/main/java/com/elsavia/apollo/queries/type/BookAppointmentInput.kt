/*
 * Holds a booking's customer and slot, with metadata left as Optional.Absent unless given.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class BookAppointmentInput(
  val customer: AppointmentCustomerInput,
  val metadata: Optional<AppointmentMetadataInput?> = Optional.Absent,
  val slot: AppointmentSlotInput
)
