/*
 * Describes a GraphQL query that asks the Apollo Kotlin runtime for installment payment
 * simulations for one offer and one amount. The variables adapter writes the two constructor
 * values as request variables. The response adapter parses the reply into Data, where each list
 * item holds its typename and the fields of PaymentInstallmentsSimulationFragment. The runtime
 * reads id, document and name from the companion constants, and rootField ties the selection set
 * to the schema's Query type.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetPaymentInstallmentsSimulationsQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.GetPaymentInstallmentsSimulationsQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.PaymentInstallmentsSimulationFragment
import com.elsavia.apollo.queries.selections.GetPaymentInstallmentsSimulationsQuerySelections
import com.elsavia.apollo.queries.type.InputAmount

data class GetPaymentInstallmentsSimulationsQuery(
  val offerId: String,
  val amount: InputAmount,
) : Query<GetPaymentInstallmentsSimulationsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Passes this query and all three arguments through unchanged, so the adapter decides how
    // offerId and amount are written.
    GetPaymentInstallmentsSimulationsQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() turns the field-by-field Data adapter into an adapter for the whole JSON object.
   */
  override fun adapter(): Adapter<Data> =
      GetPaymentInstallmentsSimulationsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
  )
      .selections(selections = GetPaymentInstallmentsSimulationsQuerySelections.__root)
      .build()

  /**
   * The list is non-nullable, so when no simulations come back the result is an empty list rather
   * than null.
   */
  data class Data(
    val getSimulationPaymentInstallments: List<GetSimulationPaymentInstallment>,
  ) : Query.Data

  /**
   * The document requests __typename next to the fragment spread, and both are parsed from the
   * same JSON object.
   */
  data class GetSimulationPaymentInstallment(
    val __typename: String,
    val paymentInstallmentsSimulationFragment: PaymentInstallmentsSimulationFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "ea5b2058c6711d226190e957e2e275e27e2207b7970360042c94649bbe969d96"

    /**
     * ${'$'} puts a literal dollar sign into the text, so the GraphQL variables are not read as
     * Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
          """query GetPaymentInstallmentsSimulations(${'$'}offerId: String!, ${'$'}amount: InputAmount!) { getSimulationPaymentInstallments(offerId: ${'$'}offerId, amount: ${'$'}amount) { __typename ...PaymentInstallmentsSimulationFragment } }  fragment AmountFragment on Amount { value currencyCode }  fragment PaymentInstallmentsSimulationFragment on PaymentSimulationInstallment { titlePaymentSimulationFreeOfCharge codePaymentMode labelPaymentMode termCount free isHighlighted firstMonthlyPayment { __typename ...AmountFragment } amountPerMonth { __typename ...AmountFragment } nbMonthlyPayment financingCost { __typename ...AmountFragment } effectiveAnnualPercentageRate amountTotal { __typename ...AmountFragment } totalDueAmount { __typename ...AmountFragment } }""".trimIndent()

    const val OPERATION_NAME: String = "GetPaymentInstallmentsSimulations"
  }
}
