/*
 * Holds one installment simulation as Apollo fragment data; each money figure sits in its own
 * wrapper pairing a GraphQL __typename with a shared AmountFragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Only titlePaymentSimulationFreeOfCharge may be null; nothing here ties termCount to
 * nbMonthlyPayment.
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
	 * All five wrappers share this shape and differ only by name, so each amount stays a distinct
	 * type.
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
