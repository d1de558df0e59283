/*
 * Describes one insurance contract as Apollo compiled selections: four dates, an id, a monthly
 * fee, a status, a formula, a product name and a payment mode. The formula is read through
 * FormulaInsuranceContractFragmentSelections behind a typed inline fragment, while the product's
 * single name field is listed inline. InsuranceAppleCarePlusContractFragmentSelections and
 * InsuranceClosedContractFragmentSelections both nest this root for each list element, so changes
 * here reach both.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.AppleCarePlusServicePaymentMode
import com.elsavia.data.models.graphql.type.ContractStatus
import com.elsavia.data.models.graphql.type.FormulaInsuranceContract
import com.elsavia.data.models.graphql.type.GraphQLFloat
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.InsuranceContractProduct
import com.elsavia.data.models.graphql.type.LocalDate

object InsuranceContractFragmentSelections {
  /**
   * Selecting __typename beside the FormulaInsuranceContract condition lets the formula fields
   * apply once the object's type matches.
   */
  private val __formula: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FormulaInsuranceContract",
      possibleTypes = listOf("FormulaInsuranceContract")
    ).selections(
      selections = FormulaInsuranceContractFragmentSelections.__root
    ).build()
  )

  /**
   * The product selection reads only a required name, with no __typename, because no type
   * condition applies at this level.
   */
  private val __product: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Only status and subscriptionDate are notNull. The other dates, id, monthlyFee, formula,
   * product and paymentMode may each be null, and a null formula or product leaves its nested
   * selection unread.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cancellationDate",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "effectiveDate",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "formula",
      type = FormulaInsuranceContract.type
    ).selections(__formula).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "monthlyFee",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = ContractStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subscriptionDate",
      type = LocalDate.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "terminationDate",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "product",
      type = InsuranceContractProduct.type
    ).selections(__product).build(),
    CompiledField.Builder(
      name = "paymentMode",
      type = AppleCarePlusServicePaymentMode.type
    ).build()
  )
}
