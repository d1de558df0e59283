/*
 * Groups the customer, optional metadata and slot needed to book an appointment; metadata is the
 * only part that may be null.
 */
package elsavia.network.models.chatbot.request

import elsavia.network.models.chatbot.BLGChatbotAppointmentMetadataInput
import elsavia.network.models.chatbot.BLGChatbotAppointmentSlotInput
import elsavia.network.models.chatbot.BLGChatbotCustomerAppointmentInput

data class BLGChatbotBookAppointmentInput(
    val customer: BLGChatbotCustomerAppointmentInput,
    val metadata: BLGChatbotAppointmentMetadataInput?, // optional
    val slot: BLGChatbotAppointmentSlotInput,
)
