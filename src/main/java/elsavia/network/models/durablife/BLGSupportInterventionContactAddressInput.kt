/*
 * Outgoing address: the two complements may be null, every other field is required.
 */
package elsavia.network.models.durablife

data class BLGSupportInterventionContactAddressInput(
    val address: String,
    val city: String,
    val complement1: String?,
    val complement2: String?,
    val countryCode: String,
    val postalCode: String,
)
