/*
 * Converts a repair bonus fragment into an app model by handing each nested fragment for product,
 * amount and claim to that type's own from mapper; id and referenceId are copied as they are.
 */
package elsavia.network.models.account

import elsavia.network.models.price.BLGAmount

import com.elsavia.apollo.queries.fragment.InsuranceRepairBonusesFragment

data class BLGInsuranceContractRepairBonus(
    val id: String,
    val referenceId: String,
    val product: BLGInsuranceContractRepairBonusProduct,
    val amount: BLGAmount,
    val claim: BLGInsuranceContractRepairBonusClaim
) {
    companion object {
        /**
         * The fragment's product, amount and claim are read without null checks, which matches the
         * non-null fields they fill.
         */
        fun from(dto: InsuranceRepairBonusesFragment) = BLGInsuranceContractRepairBonus(
            id = dto.id,
            referenceId = dto.referenceId,
            product = BLGInsuranceContractRepairBonusProduct.from(dto.product.insuranceContractRepairBonusProductFragment),
            amount = BLGAmount.from(dto.amount.amountFragment),
            claim = BLGInsuranceContractRepairBonusClaim.from(dto.claim.insuranceContractRepairBonusClaimFragment)
        )
    }
}
