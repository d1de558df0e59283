/*
 * Holds one appointment slot as parsed: start and end times, an id, an availability flag and a
 * slot type, all non-null.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime
import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.DeliveryLvbAppointmentSlotType

data class DeliveryLvbAppointmentSlotFragment(
    val end: BLGOffsetDateTime,
    val id: String,
    val isAvailable: Boolean,
    val start: BLGOffsetDateTime,
    val type: DeliveryLvbAppointmentSlotType
) : Fragment.Data
