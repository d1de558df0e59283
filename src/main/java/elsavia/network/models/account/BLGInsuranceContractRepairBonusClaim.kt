/*
 * Copies the claim fragment's availableClaimUrl into a model whose URL defaults to null when it is
 * built directly.
 */
package elsavia.network.models.account

import com.elsavia.apollo.queries.fragment.InsuranceContractRepairBonusClaimFragment

data class BLGInsuranceContractRepairBonusClaim(
    val availableClaimUrl: String? = null
) {
    companion object {
        fun from(dto: InsuranceContractRepairBonusClaimFragment) = BLGInsuranceContractRepairBonusClaim(
            availableClaimUrl = dto.availableClaimUrl
        )
    }
}
