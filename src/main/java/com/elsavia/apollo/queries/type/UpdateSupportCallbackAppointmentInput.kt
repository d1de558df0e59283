/*
 * Input needing slotId, while phoneNumber defaults to Absent and is omitted unless given.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class UpdateSupportCallbackAppointmentInput(
  val slotId: String,
  val phoneNumber: Optional<String?> = Optional.Absent
)
