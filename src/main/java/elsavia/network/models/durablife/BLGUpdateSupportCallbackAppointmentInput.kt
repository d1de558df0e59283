/*
 * Holds a required slot id and a nullable phone number for updating a support callback
 * appointment.
 */
package elsavia.network.models.durablife

data class BLGUpdateSupportCallbackAppointmentInput(
    val phoneNumber: String?,
    val slotId: String
)
