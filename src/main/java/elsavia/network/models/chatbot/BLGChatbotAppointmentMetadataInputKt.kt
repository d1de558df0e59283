/*
 * Turns the app's appointment metadata into the generated AppointmentMetadataInput, wrapping each
 * nullable field in Apollo's Optional.
 */
@file:JvmName("BLGChatbotAppointmentMetadataInputKt")

package elsavia.network.models.chatbot

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.AppointmentMetadataInput

fun BLGChatbotAppointmentMetadataInput.toChatbotAppointmentMetadataInput():
    AppointmentMetadataInput
{
    return with(this) {
        // Arguments are positional, in the order orderId, productId, externalFolderId,
        // appointmentReason, unlike this class's declaration order; a null becomes
        // Optional.Absent, so that field is left out.
        AppointmentMetadataInput(
            Optional.presentIfNotNull(orderId),
            Optional.presentIfNotNull(productId),
            Optional.presentIfNotNull(externalFolderId),
            Optional.presentIfNotNull(appointmentReason),
        )
    }
}
