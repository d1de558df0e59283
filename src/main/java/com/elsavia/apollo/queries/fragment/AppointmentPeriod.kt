/*
 * Holds a titled list of slots, each pairing a __typename with AppointmentTimeSlot data.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class AppointmentPeriod(
  val slots: List<Slot>,
  val title: String
) : Fragment.Data {
  data class Slot(
    val __typename: String,
    val appointmentTimeSlot: AppointmentTimeSlot
  )
}
