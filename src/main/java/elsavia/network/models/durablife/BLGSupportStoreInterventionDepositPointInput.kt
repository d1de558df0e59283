/*
 * Carries an optional postal code and store id for the deposit point input.
 */
package elsavia.network.models.durablife

data class BLGSupportStoreInterventionDepositPointInput(
    val postalCode: String?,
    val storeId: String?,
)
