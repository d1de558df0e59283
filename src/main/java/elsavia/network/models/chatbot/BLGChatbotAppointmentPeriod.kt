/*
 * Converts one appointment period from the availability query into the app model. Each slot is
 * built through BLGChatbotAppointmentTimeSlot.from in the order the response gives, and the title
 * is copied unchanged.
 */
package elsavia.network.models.chatbot

import com.elsavia.apollo.queries.GetAppointmentAvailabilitiesQuery

data class BLGChatbotAppointmentPeriod(
    val slots: List<BLGChatbotAppointmentTimeSlot>,
    val title: String
) {
    companion object {
        fun from(response: GetAppointmentAvailabilitiesQuery.Period)
                : BLGChatbotAppointmentPeriod {

            return BLGChatbotAppointmentPeriod(
                slots = response.appointmentPeriod.slots.map {
                    BLGChatbotAppointmentTimeSlot.from(it)
                },
                title = response.appointmentPeriod.title
            )
        }
    }
}
