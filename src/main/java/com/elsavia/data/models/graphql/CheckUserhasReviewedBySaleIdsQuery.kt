/*
 * Defines a GraphQL query that sends a list of sale ids and gets back, for each returned entry, a
 * sale id and whether the user has reviewed it. The query object holds the variables, hands them
 * to a generated variables adapter for serialization, and supplies a response adapter that parses
 * the reply into Data.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.CheckUserhasReviewedBySaleIdsQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.CheckUserhasReviewedBySaleIdsQuery_VariablesAdapter
import com.elsavia.data.models.graphql.selections.CheckUserhasReviewedBySaleIdsQuerySelections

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

  companion object {
    const val OPERATION_ID: String =
        "918db46ceba3d7466b9e9b7bd2d5081b97bf364072fff9fad81b885c7fc246f5"

    /**
     * The ${'$'} form writes a literal dollar sign, because a bare $saleIds inside a Kotlin string
     * would be read as template interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "query CheckUserhasReviewedBySaleIds(${'$'}saleIds: [String!]!) { checkUserhasReviewedBySaleIds(saleIds: ${'$'}saleIds) { saleId userHasReviewed } }"

    const val OPERATION_NAME: String = "CheckUserhasReviewedBySaleIds"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writing the variables is delegated to the generated adapter, with withDefaultValues passed
    // through unchanged.
    CheckUserhasReviewedBySaleIdsQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CheckUserhasReviewedBySaleIdsQuery_ResponseAdapter.Data.obj()

  /**
   * The root field named "data" is typed as the schema's Query type and carries the generated
   * selection set for this operation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Query.type
  ).selections(
      CheckUserhasReviewedBySaleIdsQuerySelections.__root
  ).build()
}
