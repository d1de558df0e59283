/*
 * Holds parsed appointment availability: an optional nextFrom time and a required list of slots,
 * each pairing __typename with its slot fragment.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime
import com.apollographql.apollo.api.Fragment

data class DeliveryLvbAppointmentAvailabilitiesFragment(
    val nextFrom: BLGOffsetDateTime?,
    val slots: List<Slot>
) : Fragment.Data {
    data class Slot(
        val __typename: String,
        val deliveryLvbAppointmentSlotFragment: DeliveryLvbAppointmentSlotFragment
    )
}
