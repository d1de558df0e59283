/*
 * Builds the app model of one appointment slot from a slot in the AppointmentPeriod fragment.
 * Times, availability and id are copied, and modes and type are converted into app enums.
 */
package elsavia.network.models.chatbot

import elsavia.network.adapters.BLGLocalTime

import com.elsavia.apollo.queries.fragment.AppointmentPeriod

data class BLGChatbotAppointmentTimeSlot(
    val startTime: BLGLocalTime,
    val endTime: BLGLocalTime,
    val isAvailable: Boolean,
    val modes: List<BLGChatbotAppointmentMode>,
    val id: String,
    val type: BLGChatbotAppointmentSlotType
) {
    companion object {
        fun from(response: AppointmentPeriod.Slot): BLGChatbotAppointmentTimeSlot {
            return BLGChatbotAppointmentTimeSlot(
                startTime = response.appointmentTimeSlot.startTime,
                endTime = response.appointmentTimeSlot.endTime,
                isAvailable = response.appointmentTimeSlot.isAvailable,
                modes = response.appointmentTimeSlot.modes.map { it.toBLGChatbotAppointmentMode() },
                id = response.appointmentTimeSlot.id,
                type = response.appointmentTimeSlot.type.toBLGChatbotAppointmentSlotType(),
            )
        }
    }
}
