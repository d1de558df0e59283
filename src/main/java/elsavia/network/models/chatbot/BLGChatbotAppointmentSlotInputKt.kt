/*
 * Builds the GraphQL slot input from a chosen slot, converting both enums and copying slotId
 * unchanged.
 */
package elsavia.network.models.chatbot

import com.elsavia.apollo.queries.type.AppointmentSlotInput

fun BLGChatbotAppointmentSlotInput.toChatbotAppointmentSlotInput() =
    AppointmentSlotInput(
        mode = mode.toAppointmentMode(),
        slotId = slotId,
        type = type.toAppointmentSlotType()
    )
