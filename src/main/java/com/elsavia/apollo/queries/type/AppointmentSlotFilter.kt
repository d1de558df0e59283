/*
 * Filters slots by a required type and from; modes may be absent, null, or hold null entries.
 */
package com.elsavia.apollo.queries.type

import elsavia.network.adapters.BLGOffsetDateTime
import com.apollographql.apollo.api.Optional

data class AppointmentSlotFilter(
  val type: AppointmentSlotType,
  val modes: Optional<List<AppointmentMode?>?> = Optional.Absent,
  val from: BLGOffsetDateTime,
)
