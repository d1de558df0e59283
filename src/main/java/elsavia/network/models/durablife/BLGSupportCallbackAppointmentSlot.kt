package elsavia.network.models.durablife

import elsavia.network.adapters.BLGOffsetDateTime
import com.elsavia.apollo.queries.fragment.SupportCallbackAppointmentSlotFragment

/**
 * A callback slot as listed by the server; a slot with isAvailable false is shown but cannot be
 * requested.
 */
data class BLGSupportCallbackAppointmentSlot(
    /**
     * End date/time of the support callback appointment slot
     */
    val end: BLGOffsetDateTime,
    /**
     * Foreign key of the support callback appointment slot
     */
    val id: String,
    /**
     * Indicates whether the appointment slot can be requested
     */
    val isAvailable: Boolean,
    /**
     * Start date/time of the support callback appointment slot
     */
    val start: BLGOffsetDateTime
) {

    companion object {

        /**
         * Build a [BLGSupportCallbackAppointmentSlot] from a GraphQL [SupportCallbackAppointmentSlotFragment]
         */
        fun from(dto: SupportCallbackAppointmentSlotFragment): BLGSupportCallbackAppointmentSlot =
            BLGSupportCallbackAppointmentSlot(
                dto.end,
                dto.id,
                dto.isAvailable,
                dto.start
            )

    }

}
