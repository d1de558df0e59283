/*
 * Maps GraphQL slot types onto the app enum, the reverse of toAppointmentSlotType.
 */
package elsavia.network.models.chatbot

import com.elsavia.apollo.queries.type.AppointmentSlotType

fun AppointmentSlotType.toBLGChatbotAppointmentSlotType(): BLGChatbotAppointmentSlotType {
    // Any other constant, including the schema's UNKNOWN__, becomes UNKNOWN__, so an unlisted type
    // never fails.
    return when (this) {
        AppointmentSlotType.CUSTOMER_COACH -> BLGChatbotAppointmentSlotType.CUSTOMER_COACH
        AppointmentSlotType.TECHNO_COACH -> BLGChatbotAppointmentSlotType.TECHNO_COACH
        else -> BLGChatbotAppointmentSlotType.UNKNOWN__
    }
}
