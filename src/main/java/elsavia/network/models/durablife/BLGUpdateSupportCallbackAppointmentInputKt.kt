/*
 * Converts the app-side callback appointment input into the generated Apollo GraphQL input type,
 * passing slotId through unchanged.
 */
@file:JvmName("BLGUpdateSupportCallbackAppointmentInputKt")

package elsavia.network.models.durablife

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.UpdateSupportCallbackAppointmentInput

fun BLGUpdateSupportCallbackAppointmentInput.toUpdateSupportCallbackAppointmentInput() = UpdateSupportCallbackAppointmentInput(
    slotId = slotId,
    phoneNumber = Optional.presentIfNotNull(phoneNumber)
)
