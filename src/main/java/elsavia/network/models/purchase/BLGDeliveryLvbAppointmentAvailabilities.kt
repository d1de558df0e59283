/*
 * Converts an appointment availabilities fragment into a model holding the optional nextFrom time
 * and the list of slots.
 */
package elsavia.network.models.purchase

import elsavia.network.adapters.BLGOffsetDateTime

import com.elsavia.apollo.queries.fragment.DeliveryLvbAppointmentAvailabilitiesFragment

data class BLGDeliveryLvbAppointmentAvailabilities(
    val nextFrom: BLGOffsetDateTime?,
    val slots: List<BLGDeliveryLvbAppointmentSlot>
) {
    companion object {
        fun from(dto: DeliveryLvbAppointmentAvailabilitiesFragment): BLGDeliveryLvbAppointmentAvailabilities {
            return BLGDeliveryLvbAppointmentAvailabilities(
                nextFrom = dto.nextFrom,
                slots = dto.slots.map { BLGDeliveryLvbAppointmentSlot.from(it.deliveryLvbAppointmentSlotFragment) }
            )
        }
    }
}
