/*
 * Turns one appointment-slot GraphQL fragment into the app's slot model. The id, start, end and
 * availability are copied as they are, and only the type is converted, through the slot-type enum
 * mapper.
 */
package elsavia.network.models.purchase

import elsavia.network.adapters.BLGOffsetDateTime
import com.elsavia.apollo.queries.fragment.DeliveryLvbAppointmentSlotFragment

data class BLGDeliveryLvbAppointmentSlot(
    val id: String,
    val start: BLGOffsetDateTime,
    val end: BLGOffsetDateTime,
    val isAvailable: Boolean,
    val type: BLGDeliveryLvbAppointmentSlotType,
) {
    companion object {
        /**
         * Start and end go straight through with no check that start comes before end. An
         * unrecognised type from the server stays as UNKNOWN__ after conversion.
         */
        fun from(dto: DeliveryLvbAppointmentSlotFragment): BLGDeliveryLvbAppointmentSlot {
            return BLGDeliveryLvbAppointmentSlot(
                id = dto.id,
                start = dto.start,
                end = dto.end,
                isAvailable = dto.isAvailable,
                type = BLGDeliveryLvbAppointmentSlotType.from(dto.type),
            )
        }
    }
}
