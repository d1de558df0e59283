/*
 * Holds the case, phone number and slot chosen when booking a support callback.
 */
package elsavia.network.models.durablife

data class BLGBookSupportCallbackAppointmentInput(
    val case: BLGSupportCallbackAppointmentCaseInput,
    val phoneNumber: String,
    val slotId: String,
)
