package elsavia.network.models.payment

import elsavia.network.models.price.BLGAmount

import com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment

/** An installment payment simulation */
data class BLGPaymentInstallmentSimulation(
    /** The title */
    val titlePaymentSimulationFreeOfCharge: String?,
    /** The payment mode code */
    val codePaymentMode: Int,
    /** The payment mode label */
    val labelPaymentMode: String,
    /** The number of terms */
    val termCount: Int,
    /** If the operation is free of charge */
    val free: Boolean,
    /** If the simulation is highlighted or not */
    val isHighlighted: Boolean,
    /** The first monthly payment */
    val firstMonthlyPayment: BLGAmount,
    /** The amount per month */
    val amountPerMonth: BLGAmount,
    /** The number of monthly payments */
    val nbMonthlyPayment: Int,
    /** The financing cost */
    val financingCost: BLGAmount,
    /** The effective annual percentage rate */
    val effectiveAnnualPercentageRate: Double,
    /** The total amount */
    val amountTotal: BLGAmount,
    /** The total due amount */
    val totalDueAmount: BLGAmount,
) {
    /**
     * Holds the mapping from the GraphQL fragment.
     */
    companion object {
        /**
         * Builds the model from the Apollo fragment. Every amount is read through its nested
         * amountFragment and converted with BLGAmount.from, so the five amounts share one
         * conversion path.
         */
        fun from(dto: PaymentInstallmentsSimulationFragment): BLGPaymentInstallmentSimulation {
            // Only the title may be null. The rate and the counts are assigned as received,
            // without rounding or checks, so a term count that differs from the monthly payment
            // count is kept as is.
            return BLGPaymentInstallmentSimulation(
                titlePaymentSimulationFreeOfCharge = dto.titlePaymentSimulationFreeOfCharge,
                codePaymentMode = dto.codePaymentMode,
                labelPaymentMode = dto.labelPaymentMode,
                termCount = dto.termCount,
                free = dto.free,
                isHighlighted = dto.isHighlighted,
                firstMonthlyPayment = BLGAmount.from(dto.firstMonthlyPayment.amountFragment),
                amountPerMonth = BLGAmount.from(dto.amountPerMonth.amountFragment),
                nbMonthlyPayment = dto.nbMonthlyPayment,
                financingCost = BLGAmount.from(dto.financingCost.amountFragment),
                effectiveAnnualPercentageRate = dto.effectiveAnnualPercentageRate,
                amountTotal = BLGAmount.from(dto.amountTotal.amountFragment),
                totalDueAmount = BLGAmount.from(dto.totalDueAmount.amountFragment),
            )
        }
    }
}
