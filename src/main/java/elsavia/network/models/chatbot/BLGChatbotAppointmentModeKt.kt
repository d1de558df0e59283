/*
 * Maps appointment modes both ways between the generated AppointmentMode and
 * BLGChatbotAppointmentMode, pairing constants by name so the two functions are inverses.
 */
@file:JvmName("BLGChatbotAppointmentModeKt")

package elsavia.network.models.chatbot

import com.elsavia.apollo.queries.type.AppointmentMode

/**
 * Neither when has an else, so adding a constant to either enum breaks compilation until it is
 * mapped.
 */
fun AppointmentMode.toBLGChatbotAppointmentMode(): BLGChatbotAppointmentMode {
    return when(this){
        AppointmentMode.PHONE_CALL -> BLGChatbotAppointmentMode.PHONE_CALL
        AppointmentMode.VIDEO_CALL -> BLGChatbotAppointmentMode.VIDEO_CALL
        AppointmentMode.UNKNOWN__ -> BLGChatbotAppointmentMode.UNKNOWN__
    }
}

/**
 * UNKNOWN__ maps back to AppointmentMode.UNKNOWN__ instead of failing; each round trip returns the
 * starting constant.
 */
fun BLGChatbotAppointmentMode.toAppointmentMode(): AppointmentMode {
    return when(this){
        BLGChatbotAppointmentMode.PHONE_CALL -> AppointmentMode.PHONE_CALL
        BLGChatbotAppointmentMode.VIDEO_CALL -> AppointmentMode.VIDEO_CALL
        BLGChatbotAppointmentMode.UNKNOWN__ -> AppointmentMode.UNKNOWN__
    }
}
