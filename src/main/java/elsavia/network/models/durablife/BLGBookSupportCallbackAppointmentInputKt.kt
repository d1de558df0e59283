/*
 * Converts the booking input models into the generated GraphQL input types. The booking conversion
 * calls the case conversion for its nested case, so both functions run together.
 */
@file:JvmName("BLGBookSupportCallbackAppointmentInputKt")

package elsavia.network.models.durablife

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.BookSupportCallbackAppointmentInput
import com.elsavia.apollo.queries.type.SupportCallbackAppointmentCaseInput

fun BLGBookSupportCallbackAppointmentInput.toBookSupportCallbackAppointmentInput() = BookSupportCallbackAppointmentInput(
    slotId = slotId,
    phoneNumber = phoneNumber,
    caseInfo = case.toSupportCallbackAppointmentCaseInput(),
)

fun BLGSupportCallbackAppointmentCaseInput.toSupportCallbackAppointmentCaseInput() = SupportCallbackAppointmentCaseInput(
    id = id,
    externalId = externalId,
    problemSummary = Optional.presentIfNotNull(problemSummary),
    itemSaleId = itemSaleId,
    itemProductId = itemProductId,
)
