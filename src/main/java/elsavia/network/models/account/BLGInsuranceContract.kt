/*
 * Builds an app-side insurance contract from an Apollo query fragment through the companion's
 * from, and derives validity from the status alone.
 */
package elsavia.network.models.account

import elsavia.network.adapters.BLGLocalDate

import com.elsavia.apollo.queries.fragment.InsuranceContractFragment

data class BLGInsuranceContract(
    val id: String?,
    val status: BLGContractStatus,
    val subscriptionDate: BLGLocalDate,
    val effectiveDate: BLGLocalDate?,
    val cancellationDate: BLGLocalDate?,
    val terminationDate: BLGLocalDate?,
    val monthlyFee: Float?,
    val formula: BLGFormulaInsurance?,
    val paymentMode: BLGAppleCarePlusServicePaymentMode?,
    val productName: String?
) {

    /**
     * True only for PRE_SUBSCRIBED, SUBSCRIBED and SUSPENDED; any other status falls to else, and
     * the dates play no part.
     */
    val isValid: Boolean
        get() = when (status) {
            BLGContractStatus.PRE_SUBSCRIBED, BLGContractStatus.SUBSCRIBED, BLGContractStatus.SUSPENDED -> true
            else -> false
        }

    companion object {
        /**
         * Optional fields stay null when absent: monthlyFee, paymentMode and productName are
         * converted only when present, while a missing formula fragment is passed to
         * BLGFormulaInsurance.from as null.
         */
        fun from(dto: InsuranceContractFragment) = BLGInsuranceContract(
            id = dto.id,
            status = dto.status.toBLGContractStatus(),
            subscriptionDate = dto.subscriptionDate,
            effectiveDate = dto.effectiveDate,
            cancellationDate = dto.cancellationDate,
            terminationDate = dto.terminationDate,
            monthlyFee = dto.monthlyFee?.toFloat(),
            formula = BLGFormulaInsurance.from(dto.formula?.formulaInsuranceContractFragment),
            paymentMode = dto.paymentMode?.toBLGAppleCarePlusServicePaymentMode(),
            productName = dto.product?.name
        )
    }
}
