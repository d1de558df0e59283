/*
 * Appointment kinds; unlike the slot type, this enum has SELLER and no UNKNOWN__ entry.
 */
package com.elsavia.data.repo.chatbotRepo

enum class ChatbotAppointmentType {
    SELLER,
    CUSTOMER_COACH,
    TECHNO_COACH
}
