/*
 * Models a GraphQL query that fetches the marketplace threads linked to one merchant sale id, in
 * the form Apollo's Query interface expects. Apollo writes merchantSaleId through
 * serializeVariables, sends the document text or its id, and then parses the JSON response into
 * Data with the adapter from adapter(). Each item keeps its __typename next to the
 * MKPThreadFragment fields.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetThreadsByIdQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.GetThreadsByIdQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.MKPThreadFragment
import com.elsavia.data.models.graphql.selections.GetThreadsByIdQuerySelections

data class GetThreadsByIdQuery(
  val merchantSaleId: String
) : Query<GetThreadsByIdQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this query to the variables adapter, which reads merchantSaleId from it and writes it
   * into the JSON writer.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = GetThreadsByIdQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  override fun adapter(): Adapter<Data> = GetThreadsByIdQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the top-level data field as the schema's Query type, with selections that match the
   * document, for Apollo's cache handling.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Query.type
  ).selections(GetThreadsByIdQuerySelections.__root).build()

  data class Data(
    val getThreadsById: List<GetThreadsById>
  ) : Query.Data

  data class GetThreadsById(
    val __typename: String,
    val mKPThreadFragment: MKPThreadFragment,
  )

  companion object {
    const val OPERATION_ID: String = "12a53b5dba0e48f8874aad2df13561a0f85ae0a4aca59066995da8d7f22c40a8"

    const val OPERATION_NAME: String = "GetThreadsById"

    /**
     * The ${'$'} escape keeps $merchantSaleId a literal GraphQL variable rather than a Kotlin
     * string template. The fragment definition is appended after the operation, so the text sent
     * is a complete document.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetThreadsById(${'$'}merchantSaleId: String!) { getThreadsById(merchantSaleId: ${'$'}merchantSaleId) { __typename ...MKPThreadFragment } }  fragment MKPThreadFragment on MarketplaceThread { threadId externalSaleId userHasAnswer }"
  }
}
