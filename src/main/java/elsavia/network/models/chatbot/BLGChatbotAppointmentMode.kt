/*
 * App-side appointment modes, mirroring the generated AppointmentMode constant for constant.
 */
package elsavia.network.models.chatbot

enum class BLGChatbotAppointmentMode {
    VIDEO_CALL,
    PHONE_CALL,
    UNKNOWN__
}
