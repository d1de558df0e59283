/*
 * Describes a GraphQL query that fetches message threads for one merchant sale id. The client
 * writes merchantSaleId through serializeVariables, sends document() or id(), and parses the reply
 * via adapter() into Data. Data holds a list of GetThreadsById rows. rootField() exposes the
 * selection tree under a data field of the schema Query type.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.FetchPurchaseThreadsQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.FetchPurchaseThreadsQuery_VariablesAdapter

/**
 * merchantSaleId has no default because the document declares $merchantSaleId as a non-null
 * String!.
 */
data class FetchPurchaseThreadsQuery(
  val merchantSaleId: String,
) : Query<FetchPurchaseThreadsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FetchPurchaseThreadsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FetchPurchaseThreadsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.elsavia.catalog.models.graphql.type.Query.type
  )
      .selections(com.elsavia.catalog.models.graphql.selections.FetchPurchaseThreadsQuerySelections.root)
      .build()

  /**
   * Unlike the product query, the list and its entries are non-null, so a reply with no threads
   * must come back as an empty list.
   */
  data class Data(
    val getThreadsById: List<GetThreadsById>,
  ) : Query.Data

  /**
   * Each row pairs the external sale id with a thread id, and userHasAnswer is a required flag
   * rather than an optional one.
   */
  data class GetThreadsById(
    val externalSaleId: String,
    val threadId: String,
    val userHasAnswer: Boolean,
  )

  companion object {
    const val OPERATION_DOCUMENT: String =
        "query fetchPurchaseThreads(${'$'}merchantSaleId: String!) { getThreadsById(merchantSaleId: ${'$'}merchantSaleId) { externalSaleId threadId userHasAnswer } }"

    const val OPERATION_ID: String = "da79413301c8e6be6d2b62f66d24fc81ab451936eb8962ee437aa576bc469b39"

    const val OPERATION_NAME: String = "fetchPurchaseThreads"
  }
}
