/*
 * Maps a booking request to the Apollo BookAppointmentInput, converting each part with its own
 * mapper. Customer and slot are always converted; metadata is converted only when non-null and is
 * otherwise sent as Absent.
 */
@file:JvmName("BLGChatbotBookAppointmentInputKt")

package elsavia.network.models.chatbot.request

import elsavia.network.models.chatbot.toChatbotAppointmentMetadataInput
import elsavia.network.models.chatbot.toChatbotAppointmentSlotInput
import elsavia.network.models.chatbot.toChatbotCustomerAppointmentInput

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.BookAppointmentInput

fun BLGChatbotBookAppointmentInput.toChatbotBookAppointmentInput() =
    BookAppointmentInput(
        customer = customer.toChatbotCustomerAppointmentInput(),
        metadata = Optional.presentIfNotNull(metadata?.toChatbotAppointmentMetadataInput()),
        slot = slot.toChatbotAppointmentSlotInput(),
    )
