/*
 * Defines a GraphQL query that takes a list of sale ids and reads back entries, each pairing a
 * sale id with whether the user has reviewed it. Apollo writes saleIds through serializeVariables,
 * sends the fixed document or id, and decodes the JSON list through adapter() into Data.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.CheckUserhasReviewedBySaleIdsQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.CheckUserhasReviewedBySaleIdsQuery_VariablesAdapter

data class CheckUserhasReviewedBySaleIdsQuery(
  val saleIds: List<String>,
) : Query<CheckUserhasReviewedBySaleIdsQuery.Data> {

  data class Data(
    val checkUserhasReviewedBySaleIds: List<CheckUserhasReviewedBySaleId>,
  ) : Query.Data

  data class CheckUserhasReviewedBySaleId(
    val saleId: String,
    val userHasReviewed: Boolean,
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    CheckUserhasReviewedBySaleIdsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CheckUserhasReviewedBySaleIdsQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the selection tree under the root data field on the Query type, letting Apollo's cache
   * map checkUserhasReviewedBySaleIds entries to their saleId and userHasReviewed fields.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
  ).selections(
    selections = com.elsavia.apollo.queries.selections.CheckUserhasReviewedBySaleIdsQuerySelections.__root
  ).build()

  companion object {
    const val OPERATION_ID: String = "918db46ceba3d7466b9e9b7bd2d5081b97bf364072fff9fad81b885c7fc246f5"

    val OPERATION_DOCUMENT: String
      get() =
        "query CheckUserhasReviewedBySaleIds(${'$'}saleIds: [String!]!) { checkUserhasReviewedBySaleIds(saleIds: ${'$'}saleIds) { saleId userHasReviewed } }"

    const val OPERATION_NAME: String = "CheckUserhasReviewedBySaleIds"
  }
}
