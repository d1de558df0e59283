/*
 * Describes a GraphQL mutation that closes an incident on one marketplace sale line. It carries
 * three required string arguments and gets back a boolean result. Apollo calls serializeVariables
 * to write mkpSaleId, mkpSaleLineId and reasonCode through the variables adapter, then sends the
 * document or its id. It reads the reply through adapter() into Data, and rootField() gives the
 * selection tree for the top-level data object.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.CloseMarketPlaceSaleIncidentMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.CloseMarketPlaceSaleIncidentMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.CloseMarketPlaceSaleIncidentMutationSelections
import java.io.IOException

/**
 * All three properties are non-null, matching the String! declarations in the document, and each
 * maps to the like-named variable there.
 */
data class CloseMarketPlaceSaleIncidentMutation(
        val mkpSaleId: String,
        val mkpSaleLineId: String,
        val reasonCode: String
) : Mutation<CloseMarketPlaceSaleIncidentMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    @Throws(IOException::class)
    override fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean
    ) {
        CloseMarketPlaceSaleIncidentMutation_VariablesAdapter.serializeVariables(writer,
                this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = CloseMarketPlaceSaleIncidentMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = com.elsavia.apollo.queries.type.Mutation.type
    ).selections(
            selections = CloseMarketPlaceSaleIncidentMutationSelections.__root
    ).build()

    /**
     * The result is a bare Boolean because the mutation field is a scalar and has no selection
     * set.
     */
    data class Data(
            val closeMarketplaceSaleIncident: Boolean
    ) : Mutation.Data

    companion object {
        val OPERATION_DOCUMENT: String
            get() =
                "mutation CloseMarketPlaceSaleIncident(${'$'}mkpSaleId: String!, ${'$'}mkpSaleLineId: String!, ${'$'}reasonCode: String!) { closeMarketplaceSaleIncident(mkpSaleId: ${'$'}mkpSaleId, mkpSaleLineId: ${'$'}mkpSaleLineId, reasonCode: ${'$'}reasonCode) }"

        const val OPERATION_ID: String =
                "94bf44ac2bb16be52348c9bb6127991041e1432a3987cc5578bf8e7008584d4b"

        const val OPERATION_NAME: String = "CloseMarketPlaceSaleIncident"
    }
}
