/*
 * Kinds of coach that a slot belongs to, plus an UNKNOWN__ entry.
 */
package com.elsavia.data.repo.chatbotRepo

enum class ChatbotAppointmentSlotType {
    CUSTOMER_COACH,
    TECHNO_COACH,
    UNKNOWN__
}
