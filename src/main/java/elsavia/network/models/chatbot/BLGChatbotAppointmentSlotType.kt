/*
 * App-side slot type enum, with a mapping back to the GraphQL AppointmentSlotType.
 */
package elsavia.network.models.chatbot

import com.elsavia.apollo.queries.type.AppointmentSlotType

enum class BLGChatbotAppointmentSlotType {
    CUSTOMER_COACH,
    TECHNO_COACH,
    UNKNOWN__;

    fun toAppointmentSlotType(): AppointmentSlotType {
        // UNKNOWN__ falls to the else branch and becomes the GraphQL UNKNOWN__.
        return when (this) {
            CUSTOMER_COACH -> AppointmentSlotType.CUSTOMER_COACH
            TECHNO_COACH -> AppointmentSlotType.TECHNO_COACH
            else -> AppointmentSlotType.UNKNOWN__
        }
    }
}
