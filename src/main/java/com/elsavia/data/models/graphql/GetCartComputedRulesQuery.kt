/*
 * Wraps one GraphQL query for the Apollo client: the data class holds the variables,
 * serializeVariables hands them to a variables adapter, and adapter() plus rootField() tell the
 * client how to parse the reply into Data. The operation id, text and name live in the companion
 * object and are returned unchanged by id(), document() and name(). Data wraps one
 * GetCartComputedRules holding two flags.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetCartComputedRulesQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.GetCartComputedRulesQuery_VariablesAdapter
import com.elsavia.data.models.graphql.selections.GetCartComputedRulesQuerySelections

/**
 * Query to get the cart rules telling which insurance services can be added for a product.
 */
data class GetCartComputedRulesQuery(
    val cartId: Optional<String?> = Optional.Absent,
    val anonymousUserId: Optional<String?> = Optional.Absent,
    val productPimId: String
) : Query<GetCartComputedRulesQuery.Data> {
    override fun id(): String = OPERATION_ID
    override fun document(): String = OPERATION_DOCUMENT
    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // All writing of cartId, anonymousUserId and productPimId is done by the variables
        // adapter; this method only forwards its arguments together with this query.
        GetCartComputedRulesQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = GetCartComputedRulesQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.elsavia.data.models.graphql.type.Query.type
    ).selections(GetCartComputedRulesQuerySelections.__root)
        .build()

    data class Data(
        val getCartComputedRules: GetCartComputedRules
    ) : Query.Data

    /**
     * The first flag is non-null, while the second is nullable, so callers must handle null for
     * it; it is also the only field that takes productPimId as an argument.
     */
    data class GetCartComputedRules(
            val canAddMobileInsuranceService: Boolean,
            val canAddAppleCarePlusService: Boolean?
    )

    @Suppress("PropertyName", "ConstPropertyName", "MemberVisibilityCanBePrivate")
    companion object {
        const val OPERATION_ID = "2a18633b4256ca97e6d306e7278ec618735344c2679abbd9562e35ec80705c34"
        /**
         * A getter rebuilds the string on each access; each ${'$'} emits a literal dollar sign for
         * a GraphQL variable, while $OPERATION_NAME is interpolated. cartId and anonymousUserId
         * are nullable here, matching their Optional types, but productPimId is declared String!
         * and must be given.
         */
        val OPERATION_DOCUMENT: String
            get() = "query $OPERATION_NAME(${'$'}cartId: String, ${'$'}anonymousUserId: String, ${'$'}productPimId: String!) { getCartComputedRules(cartId: ${'$'}cartId, anonymousUserId: ${'$'}anonymousUserId) { canAddMobileInsuranceService canAddAppleCarePlusService(productPimId: ${'$'}productPimId) } }"

        const val OPERATION_NAME: String = "GetCartComputedRules"
    }
}
