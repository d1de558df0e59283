/*
 * Maps the appointment thread request onto the generated Apollo input, copying the three required
 * strings unchanged and wrapping the nullable folder id with Optional.presentIfNotNull, so null is
 * sent as Absent.
 */
@file:JvmName("BLGAddAppointmentChatbotThreadInputKt")

package elsavia.network.models.chatbot.request

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.AddAppointmentChatbotThreadInput

fun BLGAddAppointmentChatbotThreadInput.toAddAppointmentChatbotThreadInput() =
    AddAppointmentChatbotThreadInput(
        appointmentDescription = appointmentDescription,
        phoneNumber = phoneNumber,
        productName = productName,
        externalFolderId = Optional.presentIfNotNull(externalFolderId),
    )
