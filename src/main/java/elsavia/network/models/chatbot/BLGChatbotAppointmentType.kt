/*
 * App enum of chatbot appointment kinds, with UNKNOWN__ as the fallback.
 */
package elsavia.network.models.chatbot

enum class BLGChatbotAppointmentType {
    SELLER,
    CUSTOMER_COACH,
    TECHNO_COACH,
    UNKNOWN__
}
