/*
 * Holds one insurance contract read from a GraphQL fragment. Only status and subscriptionDate are
 * non-null, and the response adapter throws when either key is absent.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.AppleCarePlusServicePaymentMode
import com.elsavia.data.models.graphql.type.ContractStatus
import org.threeten.bp.LocalDate

data class InsuranceContractFragment(
  val cancellationDate: LocalDate?,
  val effectiveDate: LocalDate?,
  val formula: Formula?,
  val id: String?,
  val monthlyFee: Double?,
  val status: ContractStatus,
  val subscriptionDate: LocalDate,
  val terminationDate: LocalDate?,
  val product: Product?,
  val paymentMode: AppleCarePlusServicePaymentMode?
) : Fragment.Data {
  /**
   * Keeps the typename beside the full formula fragment; both are read from the same JSON object.
   */
  data class Formula(
    val __typename: String,
    val formulaInsuranceContractFragment: FormulaInsuranceContractFragment
  )

  data class Product(
    val name: String
  )
}
