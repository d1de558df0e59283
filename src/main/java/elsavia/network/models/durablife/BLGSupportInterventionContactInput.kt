/*
 * Outgoing contact data: address and serialNumber may be null, all other fields are required.
 */
package elsavia.network.models.durablife

data class BLGSupportInterventionContactInput(
    val address: BLGSupportInterventionContactAddressInput?,
    val civility: BLGCivility,
    val email: String,
    val firstname: String,
    val lastname: String,
    val phoneNumber: String,
    val serialNumber: String?,
)
