/*
 * Copies a repair bonus product fragment's name and brand unchanged into the model through the
 * companion's from.
 */
package elsavia.network.models.account

import com.elsavia.apollo.queries.fragment.InsuranceContractRepairBonusProductFragment

data class BLGInsuranceContractRepairBonusProduct(
    val name: String,
    val brand: String
) {
    companion object {
        fun from(dto: InsuranceContractRepairBonusProductFragment) = BLGInsuranceContractRepairBonusProduct(
            name = dto.name,
            brand = dto.brand
        )
    }
}
