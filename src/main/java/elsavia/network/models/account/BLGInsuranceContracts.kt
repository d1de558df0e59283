/*
 * Builds the account's insurance contract model from either a home or a smartphone GraphQL
 * fragment, sorting contracts into active, pending and being-terminated lists plus an optional
 * empty-state entry. Each factory maps every list element through BLGInsuranceContract.from on its
 * nested contract fragment, and hands the possibly null empty state to BLGEmptyContract.from.
 */
package elsavia.network.models.account

import com.elsavia.apollo.queries.fragment.InsuranceHomeContractFragment
import com.elsavia.apollo.queries.fragment.InsuranceSmartphoneContractFragment

data class BLGInsuranceContracts(
    val active: List<BLGInsuranceContract>,
    val pending: List<BLGInsuranceContract>,
    val beingTerminated: List<BLGInsuranceContract>,
    val emptyContract: BLGEmptyContract?,
) {
    /**
     * The three lists are joined as active, pending, then beingTerminated, and any stops at the
     * first contract whose isValid is true; when all lists are empty it returns false, and
     * emptyContract is never checked. Example: no active, one invalid pending and one valid
     * being-terminated contract gives true.
     */
    fun hasValidContracts(): Boolean {
        return (active + pending + beingTerminated).any { it.isValid }
    }

    companion object {

        // HOME
        fun from(dto: InsuranceHomeContractFragment): BLGInsuranceContracts {
            // The home and smartphone factories have the same body but take distinct fragment
            // types, so a change to one mapping must be copied to the other; each list keeps its
            // source order and length.
            return BLGInsuranceContracts(
                active = dto.actives.map { BLGInsuranceContract.from(it.insuranceContractFragment) },
                pending = dto.pending.map { BLGInsuranceContract.from(it.insuranceContractFragment) },
                beingTerminated = dto.beingTerminated.map { BLGInsuranceContract.from(it.insuranceContractFragment) },
                emptyContract = BLGEmptyContract.from(dto.emptyState?.insuranceEmptyStateFragment)
            )
        }

        // SMARTPHONE
        fun from(dto: InsuranceSmartphoneContractFragment): BLGInsuranceContracts {
            return BLGInsuranceContracts(
                active = dto.actives.map { BLGInsuranceContract.from(it.insuranceContractFragment) },
                pending = dto.pending.map { BLGInsuranceContract.from(it.insuranceContractFragment) },
                beingTerminated = dto.beingTerminated.map { BLGInsuranceContract.from(it.insuranceContractFragment) },
                emptyContract = BLGEmptyContract.from(dto.emptyState?.insuranceEmptyStateFragment)
            )
        }
    }
}
