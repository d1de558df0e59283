/*
 * Builds one account-level model from the all-insurance-contracts query: each section of the
 * response is converted by its own model's from function, and a missing section stays null. The
 * two has-methods then read that model, so they give false when the query returned nothing.
 */
package elsavia.network.models.account

import com.elsavia.apollo.queries.GetAllInsuranceContractsQuery

data class BLGInsuranceAllContracts(
    val homeContracts: BLGInsuranceContracts?,
    val smartphoneContracts: BLGInsuranceContracts?,
    val terminatedContracts: List<BLGInsuranceContract>?,
    val appleCareContracts: BLGInsuranceAppleCareContracts?,
    val repairBonuses: List<BLGInsuranceContractRepairBonus>?
) {

    /**
     * Only the home and smartphone groups count here; comparing with true makes a null group read
     * as false.
     */
    fun hasValidContracts(): Boolean {
        return this.homeContracts?.hasValidContracts() == true || this.smartphoneContracts?.hasValidContracts() == true
    }

    fun hasTerminatedContracts(): Boolean {
        return this.terminatedContracts.isNullOrEmpty().not()
    }

    companion object {
        fun from(response: GetAllInsuranceContractsQuery.Data): BLGInsuranceAllContracts {
            // Plain let rather than ?.let, so the model is always built; when
            // getInsuranceContracts is null, every field ends up null.
            return response.getInsuranceContracts?.insuranceContractsFragment.let {
                BLGInsuranceAllContracts(
                    homeContracts = it?.home?.insuranceHomeContractFragment?.let(BLGInsuranceContracts.Companion::from),
                    smartphoneContracts = it?.smartphone?.insuranceSmartphoneContractFragment?.let(
                        BLGInsuranceContracts.Companion::from
                    ),
                    terminatedContracts = it?.closed?.insuranceClosedContractFragment?.terminated?.map { contract ->
                        BLGInsuranceContract.from(contract.insuranceContractFragment)
                    },
                    appleCareContracts = it?.appleCare?.insuranceAppleCarePlusContractFragment.let(BLGInsuranceAppleCareContracts.Companion::from),
                    repairBonuses = it?.repairBonuses?.map { contractFragment ->
                        BLGInsuranceContractRepairBonus.from(contractFragment.insuranceRepairBonusesFragment)
                    }
                )
            }
        }
    }

}
