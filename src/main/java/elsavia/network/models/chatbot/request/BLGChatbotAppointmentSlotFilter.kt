/*
 * Filter for looking up appointment slots from a start date; modes defaults to null, which the
 * mapper sends as an absent field.
 */
package elsavia.network.models.chatbot.request

import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.models.chatbot.BLGChatbotAppointmentMode
import elsavia.network.models.chatbot.BLGChatbotAppointmentSlotType

data class BLGChatbotAppointmentSlotFilter(
    val startDate: BLGOffsetDateTime,
    val type: BLGChatbotAppointmentSlotType,
    val modes: List<BLGChatbotAppointmentMode>? = null,
)
