/*
 * Carries a contract's dates, fee, status, identifiers, optional product and formula; only status
 * and subscriptionDate are declared non-null.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.AppleCarePlusServicePaymentMode
import com.elsavia.apollo.queries.type.ContractStatus

data class InsuranceContractFragment(
  val cancellationDate: BLGLocalDate?,
  val effectiveDate: BLGLocalDate?,
  val formula: Formula?,
  val id: String?,
  val monthlyFee: Double?,
  val status: ContractStatus,
  val subscriptionDate: BLGLocalDate,
  val terminationDate: BLGLocalDate?,
  val product: Product?,
  val paymentMode: AppleCarePlusServicePaymentMode?,
) : Fragment.Data {
  /**
   * Pairs a type name with the data of a separate nested fragment instead of inline fields.
   */
  data class Formula(
    val __typename: String,
    val formulaInsuranceContractFragment: FormulaInsuranceContractFragment,
  )

  data class Product(
    val name: String,
  )
}
