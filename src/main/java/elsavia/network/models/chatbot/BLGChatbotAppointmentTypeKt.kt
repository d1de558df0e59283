/*
 * Maps the GraphQL ChatbotAppointmentType onto the app enum, one constant per named kind.
 */
package elsavia.network.models.chatbot

import com.elsavia.apollo.queries.type.ChatbotAppointmentType

fun ChatbotAppointmentType.toBLGChatbotAppointmentType(): BLGChatbotAppointmentType {
    // Any other constant, including the schema's UNKNOWN__, falls to UNKNOWN__.
    return when (this) {
        ChatbotAppointmentType.SELLER -> BLGChatbotAppointmentType.SELLER
        ChatbotAppointmentType.CUSTOMER_COACH -> BLGChatbotAppointmentType.CUSTOMER_COACH
        ChatbotAppointmentType.TECHNO_COACH -> BLGChatbotAppointmentType.TECHNO_COACH
        else -> BLGChatbotAppointmentType.UNKNOWN__
    }
}
