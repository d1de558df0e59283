/*
 * Carries a repair bonus claim request and converts it into the GraphQL input that starts the
 * claim.
 */
package elsavia.network.models.account

import com.elsavia.apollo.queries.type.InitiateInsuranceContractRepairBonusClaimInput

data class BLGInputInitiateInsuranceContractRepairBonusClaim(
    val referenceId: String,
    val refundMode: BLGInsuranceContractRepairBonusClaimMode
) {
    /**
     * Positional arguments: reference id first, then the refund mode converted to its GraphQL
     * type.
     */
    fun toInitiateInsuranceContractRepairBonusClaimInput(): InitiateInsuranceContractRepairBonusClaimInput {
        return InitiateInsuranceContractRepairBonusClaimInput(
            referenceId,
            refundMode.toInsuranceContractRepairBonusClaimMode()
        )
    }
}
