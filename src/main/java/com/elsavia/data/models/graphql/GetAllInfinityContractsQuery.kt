/*
 * Defines a GraphQL query, run through the Apollo Kotlin runtime, that fetches every grouping of
 * insurance contracts in one request and takes no arguments. The query text, name and identifier
 * come from the companion constants. Parsing of the JSON reply is handed to the generated response
 * adapter, which builds Data and its nested GetInsuranceContracts around the shared
 * InsuranceContractsFragment. rootField attaches the precomputed selection tree to the schema's
 * Query type, so the runtime can describe the requested fields without reading the text. The class
 * holds no state, so any two instances are interchangeable.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetAllInfinityContractsQuery_ResponseAdapter
import com.elsavia.data.models.graphql.fragment.InsuranceContractsFragment
import com.elsavia.data.models.graphql.selections.GetAllInfinityContractsQuerySelections

/**
 * Operation definition.
 */
class GetAllInfinityContractsQuery : Query<GetAllInfinityContractsQuery.Data> {
    /**
     * With no variables to compare, equality only checks that the other object has exactly the
     * same runtime class, so an instance of a subclass compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == this::class
    }

    /**
     * Hashing the class gives every instance the same value, which stays consistent with equals
     * and lets instances stand in for each other as map or cache keys.
     */
    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    /**
     * Operation data class
     */
    data class Data(
        val getInsuranceContracts: GetInsuranceContracts?
    ) : Query.Data

    /**
     * Auxiliary object
     */
    data class GetInsuranceContracts(
        val __typename: String,
        val insuranceContractsFragment: InsuranceContractsFragment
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
     * obj() wraps the generated field adapter so that it also handles the enclosing JSON object;
     * getInsuranceContracts can come back null because Data declares it nullable.
     */
    override fun adapter(): Adapter<Data> {
        return GetAllInfinityContractsQuery_ResponseAdapter.Data.obj()
    }

    /**
     * Builds a synthetic root field named data, typed as the schema's Query type, and hangs the
     * generated selections under it to give a field-level description of what this query asks for.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = com.elsavia.data.models.graphql.type.Query.type
        )
            .selections(GetAllInfinityContractsQuerySelections.__root)
            .build()
    }

    /**
     * Writes nothing because the document declares no variables, so withDefaultValues has no
     * effect here.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // no variables
    }

    /**
     * OPERATION_DOCUMENT has a getter rather than a const, and it inlines every nested fragment,
     * down to FormulaInsuranceContractFragment, so the server receives a self-contained document.
     */
    companion object {
        /**
         * operation document
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetAllInfinityContracts { getInsuranceContracts { __typename ...InsuranceContractsFragment } }  fragment FormulaInsuranceContractFragment on FormulaInsuranceContract { name coveredCategories formulaType }  fragment InsuranceContractFragment on InsuranceContract { cancellationDate effectiveDate formula { __typename ...FormulaInsuranceContractFragment } id monthlyFee status subscriptionDate terminationDate product { name } paymentMode }  fragment InsuranceEmptyStateFragment on InsuranceEmptyState { title subText urlImage urlRedirection }  fragment InsuranceHomeContractFragment on InsuranceHomeContract { actives { __typename ...InsuranceContractFragment } pending { __typename ...InsuranceContractFragment } beingTerminated { __typename ...InsuranceContractFragment } emptyState { __typename ...InsuranceEmptyStateFragment } }  fragment InsuranceSmartphoneContractFragment on InsuranceSmartphoneContract { actives { __typename ...InsuranceContractFragment } pending { __typename ...InsuranceContractFragment } beingTerminated { __typename ...InsuranceContractFragment } emptyState { __typename ...InsuranceEmptyStateFragment } }  fragment InsuranceClosedContractFragment on InsuranceClosedContract { terminated { __typename ...InsuranceContractFragment } }  fragment InsuranceAppleCarePlusContractFragment on InsuranceAppleCarePlusContract { contracts { __typename ...InsuranceContractFragment } emptyStateUrl generalTermsAndConditions }  fragment InsuranceContractsFragment on InsuranceContractResponse { home { __typename ...InsuranceHomeContractFragment } smartphone { __typename ...InsuranceSmartphoneContractFragment } closed { __typename ...InsuranceClosedContractFragment } appleCare { __typename ...InsuranceAppleCarePlusContractFragment } }"
        /**
         * operation id
         */
        const val OPERATION_ID: String = "2862fb33fdf5d518ae352303c8dee3da91aa91035250dc24ba234184bd586c4f"
        /**
         * operation name
         */
        const val OPERATION_NAME: String = "GetAllInfinityContracts"
    }
}
