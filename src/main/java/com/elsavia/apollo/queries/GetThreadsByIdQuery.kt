/*
 * Defines the GraphQL query that fetches the marketplace threads of one merchant sale for an
 * Apollo client. The client sends OPERATION_ID, OPERATION_DOCUMENT and OPERATION_NAME and writes
 * merchantSaleId through the variables adapter. It then parses the reply through adapter() into
 * Data. rootField gives the normalized cache the same selection tree, rooted at the schema's Query
 * type.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetThreadsByIdQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.GetThreadsByIdQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.MarketplaceThreadFragment
import com.elsavia.apollo.queries.selections.GetThreadsByIdQuerySelections
import java.io.IOException

data class GetThreadsByIdQuery(
  val merchantSaleId: String,
) : Query<GetThreadsByIdQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    GetThreadsByIdQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so that it reads the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetThreadsByIdQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
  ).selections(GetThreadsByIdQuerySelections.__root)
      .build()

  data class Data(
    val getThreadsById: List<GetThreadsById>,
  ) : Query.Data

  /**
   * There is one list element for each returned thread. Each element holds __typename beside the
   * MarketplaceThreadFragment fields, which are read from the same response object.
   */
  data class GetThreadsById(
    val __typename: String,
    val marketplaceThreadFragment: MarketplaceThreadFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "46a3701b272d16bf701e387f9ebaf58d69ede1222416f6e293aa897897f3e322"

    /**
     * This is a getter, so the string is rebuilt on each access. The fragment definition follows
     * the query so that the spread resolves, and \$ keeps each dollar sign literal in Kotlin.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetThreadsById(\$merchantSaleId: String!) { getThreadsById(merchantSaleId: \$merchantSaleId) { __typename ...MarketplaceThreadFragment } }  fragment MarketplaceThreadFragment on MarketplaceThread { threadId externalSaleId userHasAnswer }"

    const val OPERATION_NAME: String = "GetThreadsById"
  }
}
