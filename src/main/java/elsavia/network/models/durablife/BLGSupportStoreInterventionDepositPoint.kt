/*
 * Holds the deposit point returned by the store intervention deposit point query, each field
 * possibly null.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.SupportStoreInterventionDepositPointQuery

data class BLGSupportStoreInterventionDepositPoint(
    val postalCode: String?,
    val storeId: String?,
) {
    companion object {
        fun from(dto: SupportStoreInterventionDepositPointQuery.SupportStoreInterventionDepositPoint): BLGSupportStoreInterventionDepositPoint {
            // Both fields are copied as is, with no validation or default values applied.
            return BLGSupportStoreInterventionDepositPoint(
                postalCode = dto.postalCode,
                storeId = dto.storeId
            )
        }
    }
}
