/*
 * Apollo fragment data with read-only properties for an appointment's id and its start and end
 * times.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime
import com.apollographql.apollo.api.Fragment

data class SupportHomeInterventionAppointmentFragment(
  val end: BLGOffsetDateTime,
  val id: String,
  val start: BLGOffsetDateTime,
) : Fragment.Data
