/*
 * Holds one installment simulation as Apollo fragment data, with counts, flags and the rate kept
 * directly and each money value wrapped in its own nested class.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Only the title is nullable, so every other field needs a non-null value at construction.
 */
data class PaymentInstallmentsSimulationFragment(
    val titlePaymentSimulationFreeOfCharge: String?,
    val codePaymentMode: Int,
    val labelPaymentMode: String,
    val termCount: Int,
    val free: Boolean,
    val isHighlighted: Boolean,
    val firstMonthlyPayment: FirstMonthlyPayment,
    val amountPerMonth: AmountPerMonth,
    val nbMonthlyPayment: Int,
    val financingCost: FinancingCost,
    val effectiveAnnualPercentageRate: Double,
    val amountTotal: AmountTotal,
    val totalDueAmount: TotalDueAmount
) : Fragment.Data {
    /**
     * All five wrappers share one shape, __typename plus an AmountFragment, but stay distinct
     * types.
     */
    data class FirstMonthlyPayment(
        val __typename: String,
        val amountFragment: AmountFragment
    )

    data class AmountPerMonth(
        val __typename: String,
        val amountFragment: AmountFragment
    )

    data class FinancingCost(
        val __typename: String,
        val amountFragment: AmountFragment
    )

    data class AmountTotal(
        val __typename: String,
        val amountFragment: AmountFragment
    )

    data class TotalDueAmount(
        val __typename: String,
        val amountFragment: AmountFragment
    )
}
