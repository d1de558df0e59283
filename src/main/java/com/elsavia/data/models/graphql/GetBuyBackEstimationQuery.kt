/*
 * Describes a GraphQL query, run through the Apollo Kotlin runtime, that asks for a buy-back
 * estimation for one InputEstimation argument. As a data class it gets equals and hashCode from
 * inputEstimation, so two queries with equal inputs compare equal. The generated variables adapter
 * writes the argument, the response adapter reads the reply into Data and GetEstimation, and the
 * companion constants supply the text, identifier and name.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetBuyBackEstimationQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.GetBuyBackEstimationQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.EstimationFragment
import com.elsavia.data.models.graphql.selections.GetBuyBackEstimationQuerySelections
import com.elsavia.data.models.graphql.type.InputEstimation

/**
 * Operation definition.
 */
data class GetBuyBackEstimationQuery(
    val inputEstimation: InputEstimation
) : Query<GetBuyBackEstimationQuery.Data> {

    /**
     * Operation data class
     */
    data class Data(
        val getEstimation: GetEstimation?
    ) : Query.Data

    /**
     * Auxiliary object
     */
    data class GetEstimation(
        val __typename: String,
        val estimationFragment: EstimationFragment
    )

    override fun id(): String {
        return OPERATION_ID
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    /**
     * Delegates to the generated variables adapter and passes this query so the adapter can read
     * inputEstimation; withDefaultValues is forwarded unchanged.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        GetBuyBackEstimationQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * The returned adapter fills Data, whose getEstimation may be null because the field is
     * declared nullable.
     */
    override fun adapter(): Adapter<Data> {
        return GetBuyBackEstimationQuery_ResponseAdapter.Data.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = com.elsavia.data.models.graphql.type.Query.type
        )
            .selections(GetBuyBackEstimationQuerySelections.__root)
            .build()
    }

    /**
     * In the document text, the backslash before each $ stops Kotlin from treating
     * $inputEstimation as a string template, and the variable is declared non-null, so a value
     * must always be sent.
     */
    companion object {
        /**
         * operation document
         */
        val OPERATION_DOCUMENT: String
            get() = "query getBuyBackEstimation(\$inputEstimation: InputEstimation!) { getEstimation(inputEstimation: \$inputEstimation) { __typename ...EstimationFragment } }  fragment AmountFragment on Amount { value currencyCode }  fragment EstimationFragment on Estimation { amount { __typename ...AmountFragment } id state product { brand label } }"
        /**
         * operation id
         */
        const val OPERATION_ID: String = "ab8de99890b2c79e70739eb0ccb59a0ac85043626b940d6cd434b2522c547c06"
        /**
         * operation name
         */
        const val OPERATION_NAME: String = "getBuyBackEstimation"
    }
}
