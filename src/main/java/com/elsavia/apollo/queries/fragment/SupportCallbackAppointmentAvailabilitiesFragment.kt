/*
 * Holds the callback availabilities data: an optional next-from timestamp and a list of slots,
 * each pairing a typename with the slot fragment.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime
import com.apollographql.apollo.api.Fragment

data class SupportCallbackAppointmentAvailabilitiesFragment(
  val nextFrom: BLGOffsetDateTime?,
  val slots: List<Slot>
) : Fragment.Data {
  data class Slot(
    val __typename: String,
    val supportCallbackAppointmentSlotFragment: SupportCallbackAppointmentSlotFragment
  )
}
