/*
 * Wraps the appleCare fragment of the query into a model, converting each listed contract with the
 * shared contract mapper.
 */
package elsavia.network.models.account

import com.elsavia.apollo.queries.fragment.InsuranceAppleCarePlusContractFragment

data class BLGInsuranceAppleCareContracts(
    val contracts: List<BLGInsuranceContract>,
    val emptyStateUrl: String?,
    val generalTermsAndConditions: String
) {

    companion object {
        fun from(
            dto: InsuranceAppleCarePlusContractFragment?
        ): BLGInsuranceAppleCareContracts? {
            // A null fragment gives a null model, which lets the caller pass the field without a
            // safe call.
            if (dto == null) return null
            return BLGInsuranceAppleCareContracts(
                contracts = dto.contracts.map { BLGInsuranceContract.from(it.insuranceContractFragment) },
                emptyStateUrl = dto.emptyStateUrl,
                generalTermsAndConditions = dto.generalTermsAndConditions
            )
        }
    }

}
