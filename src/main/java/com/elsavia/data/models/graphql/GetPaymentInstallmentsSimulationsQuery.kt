/*
 * Describes to the Apollo client one GraphQL query that fetches payment installment simulations
 * for an offer and an amount. The client takes the operation text, name and id from the companion
 * constants. It writes the two variables through the generated variables adapter. It then parses
 * the response through the response adapter into Data, guided by the selections on the root field.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetPaymentInstallmentsSimulationsQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.GetPaymentInstallmentsSimulationsQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.PaymentInstallmentsSimulationFragment
import com.elsavia.data.models.graphql.selections.GetPaymentInstallmentsSimulationsQuerySelections
import com.elsavia.data.models.graphql.type.InputAmount

/**
 * As a data class, two queries with equal offerId and amount compare equal and share a hash code.
 */
data class GetPaymentInstallmentsSimulationsQuery(
    val offerId: String,
    val amount: InputAmount
) : Query<GetPaymentInstallmentsSimulationsQuery.Data> {
    companion object {
        /**
         * Holds the query followed by every fragment it spreads, including AmountFragment, which
         * PaymentInstallmentsSimulationFragment spreads in turn; GraphQL requires each spread
         * fragment to be defined in the same document.
         */
        val OPERATION_DOCUMENT: String =
            "query GetPaymentInstallmentsSimulations(\$offerId: String!, \$amount: InputAmount!) { getSimulationPaymentInstallments(offerId: \$offerId, amount: \$amount) { __typename ...PaymentInstallmentsSimulationFragment } }  fragment AmountFragment on Amount { value currencyCode }  fragment PaymentInstallmentsSimulationFragment on PaymentSimulationInstallment { titlePaymentSimulationFreeOfCharge codePaymentMode labelPaymentMode termCount free isHighlighted firstMonthlyPayment { __typename ...AmountFragment } amountPerMonth { __typename ...AmountFragment } nbMonthlyPayment financingCost { __typename ...AmountFragment } effectiveAnnualPercentageRate amountTotal { __typename ...AmountFragment } totalDueAmount { __typename ...AmountFragment } }"

        const val OPERATION_NAME: String = "GetPaymentInstallmentsSimulations"

        const val OPERATION_ID: String =
            "ea5b2058c6711d226190e957e2e275e27e2207b7970360042c94649bbe969d96"
    }

    /**
     * Returns the fixed OPERATION_ID constant, which does not change with the variable values.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Passes this query itself to the generated variables adapter, which reads offerId and amount
     * from it; withDefaultValues is forwarded unchanged.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) = GetPaymentInstallmentsSimulationsQuery_VariablesAdapter.serializeVariables(
        writer,
        this,
        customScalarAdapters,
        withDefaultValues
    )

    /**
     * obj() turns the generated Data adapter into an adapter for a JSON object, which is the shape
     * of the response body.
     */
    override fun adapter(): Adapter<Data> =
        GetPaymentInstallmentsSimulationsQuery_ResponseAdapter.Data.obj()

    /**
     * The selections come from the generated selections object and mirror the fields that the
     * document requests.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.elsavia.data.models.graphql.type.Query.type
    ).selections(
        selections = GetPaymentInstallmentsSimulationsQuerySelections.__root
    ).build()

    /**
     * Each element wraps one simulation returned by getSimulationPaymentInstallments.
     */
    data class Data(
        val getSimulationPaymentInstallments: List<GetSimulationPaymentInstallment>,
    ) : Query.Data

    /**
     * __typename is kept beside the fragment because the document requests it together with each
     * spread; all the simulation fields live in the fragment.
     */
    data class GetSimulationPaymentInstallment(
        val __typename: String,
        val paymentInstallmentsSimulationFragment: PaymentInstallmentsSimulationFragment,
    )
}
