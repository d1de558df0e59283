/*
 * Apollo fragment data for an appointment slot: its id, start and end times, and an availability
 * flag.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime
import com.apollographql.apollo.api.Fragment

data class SupportHomeInterventionAppointmentSlotFragment(
  val end: BLGOffsetDateTime,
  val id: String,
  val isAvailable: Boolean,
  val start: BLGOffsetDateTime,
) : Fragment.Data
