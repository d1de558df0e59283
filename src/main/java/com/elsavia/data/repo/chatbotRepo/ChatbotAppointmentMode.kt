/*
 * Contact modes that an appointment slot can offer or be booked with.
 */
package com.elsavia.data.repo.chatbotRepo

enum class ChatbotAppointmentMode {
    PHONE_CALL,
    VIDEO_CALL,
    UNKNOWN__
}
