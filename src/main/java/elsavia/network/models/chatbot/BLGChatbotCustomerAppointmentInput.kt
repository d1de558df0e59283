/*
 * Wraps an optional customer phone number for appointment requests and converts it into the
 * generated AppointmentCustomerInput.
 */
package elsavia.network.models.chatbot

import com.elsavia.apollo.queries.type.AppointmentCustomerInput

data class BLGChatbotCustomerAppointmentInput(

    val phoneNumber: String?

)

/**
 * A null phone number is passed through unchanged, with no Optional wrapping.
 */
fun BLGChatbotCustomerAppointmentInput.toChatbotCustomerAppointmentInput(): AppointmentCustomerInput {
    return AppointmentCustomerInput(
        phoneNumber = phoneNumber,
    )
}
