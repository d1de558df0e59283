/*
 * Describes, as compiled selections, which fields an InsuranceContract fragment requests and how
 * each is typed. __root lists ten fields, and the two object fields, formula and product, take
 * their subfields from the private lists declared above it. formula delegates to
 * FormulaInsuranceContractFragmentSelections.__root, so that fragment's fields nest inside this
 * one. InsuranceHomeContractFragmentSelections reuses this __root to request a contract wherever
 * one appears.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.AppleCarePlusServicePaymentMode
import com.elsavia.apollo.queries.type.ContractStatus
import com.elsavia.apollo.queries.type.FormulaInsuranceContract
import com.elsavia.apollo.queries.type.GraphQLFloat
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.LocalDate
import com.elsavia.apollo.queries.type.Product

object InsuranceContractFragmentSelections {
  /**
   * For formula, __typename is requested along with a fragment limited to
   * FormulaInsuranceContract, so each returned object names the concrete type the fragment applies
   * to.
   */
  private val __formula: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FormulaInsuranceContract",
      possibleTypes = listOf("FormulaInsuranceContract")
    ).selections(FormulaInsuranceContractFragmentSelections.__root).build()
  )

  private val __product: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The private lists sit above __root because object properties initialize top to bottom, and a
   * list declared later would still be null when read here. Only status and subscriptionDate are
   * notNull; the other fields may come back null.
   */
  val __root: List<CompiledSelection> = listOf(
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
      type = Product.type
    ).selections(__product).build(),
    CompiledField.Builder(
      name = "paymentMode",
      type = AppleCarePlusServicePaymentMode.type
    ).build()
  )
}
