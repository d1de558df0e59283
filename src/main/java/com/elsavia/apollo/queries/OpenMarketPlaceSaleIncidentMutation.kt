/*
 * Describes a GraphQL mutation that opens an incident on one marketplace sale line with a given
 * reason code. The variables adapter writes the three required strings into the request.
 * OPERATION_DOCUMENT is sent as the mutation text, and the response adapter reads the single
 * Boolean result into Data.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.OpenMarketPlaceSaleIncidentMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.OpenMarketPlaceSaleIncidentMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.OpenMarketPlaceSaleIncidentMutationSelections

/**
 * None of the three values is optional or has a default, which matches their String! declarations,
 * so every call must supply a sale id, a line id and a reason code.
 */
data class OpenMarketPlaceSaleIncidentMutation(
  val mkpSaleId: String,
  val mkpSaleLineId: String,
  val reasonCode: String
) : Mutation<OpenMarketPlaceSaleIncidentMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passing this hands all three fields to the generated adapter, which writes them under the
    // names used in the document.
    OpenMarketPlaceSaleIncidentMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = OpenMarketPlaceSaleIncidentMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Mutation.type
  ).selections(OpenMarketPlaceSaleIncidentMutationSelections.__root)
      .build()

  /**
   * The mutation field has no selection set, so the reply is a bare Boolean with no type name or
   * fragment object.
   */
  data class Data(
    val openMarketplaceSaleIncident: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "052c6b0ad749bed69171d2193d84b7d213f5726e13e24b980cc82900a9ace8ef"

    /**
     * The dollar signs are escaped so that Kotlin keeps the GraphQL variable names as literal text
     * instead of treating them as string templates.
     */
    val OPERATION_DOCUMENT: String = "mutation OpenMarketPlaceSaleIncident(\$mkpSaleId: String!, \$mkpSaleLineId: String!, \$reasonCode: String!) { openMarketplaceSaleIncident(mkpSaleId: \$mkpSaleId, mkpSaleLineId: \$mkpSaleLineId, reasonCode: \$reasonCode) }"

    const val OPERATION_NAME: String = "OpenMarketPlaceSaleIncident"
  }
}
