/*
 * Converts callback appointment availability into a model that holds an optional nextFrom time and
 * a list of slots.
 */
package elsavia.network.models.durablife

import elsavia.network.adapters.BLGOffsetDateTime

import com.elsavia.apollo.queries.fragment.SupportCallbackAppointmentAvailabilitiesFragment

data class BLGSupportCallbackAppointmentAvailabilities(
    val nextFrom: BLGOffsetDateTime?,
    val slots: List<BLGSupportCallbackAppointmentSlot>
) {
    companion object {
        /**
         * Each slot fragment is mapped in its original order. nextFrom is copied unchanged, and it
         * can be null.
         */
        fun from(dto: SupportCallbackAppointmentAvailabilitiesFragment) =
            BLGSupportCallbackAppointmentAvailabilities(
                nextFrom = dto.nextFrom,
                slots = dto.slots.map { BLGSupportCallbackAppointmentSlot.from(it.supportCallbackAppointmentSlotFragment) }
            )
    }
}
