/*
 * Wraps the mutation that sends deleteEstimation with a single estimationId, in the same way as
 * the other mutations here. The constructor holds estimationId, serializeVariables writes it
 * through the variables adapter, and adapter() parses the reply into Data. Data holds the Boolean
 * the server returns for deleteEstimation. rootField() exposes that one-field selection from the
 * Mutation root type.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.DeleteBuyBackEstimationMutation_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.DeleteBuyBackEstimationMutation_VariablesAdapter
import com.elsavia.data.models.graphql.selections.DeleteBuyBackEstimationMutationSelections

data class DeleteBuyBackEstimationMutation(
  val estimationId: String,
) : Mutation<DeleteBuyBackEstimationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    DeleteBuyBackEstimationMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = DeleteBuyBackEstimationMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.elsavia.data.models.graphql.type.Mutation.type
    ).selections(DeleteBuyBackEstimationMutationSelections.__root).build()
  }

  /**
   * The property is named after the response field deleteEstimation rather than after the
   * operation name deleteBuyBackEstimation.
   */
  data class Data(
    val deleteEstimation: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "70c245a2a32905063ab1d2eb0c9a31636bb334096023ef57141ccd52a755d0c0"

    val OPERATION_DOCUMENT: String
      get() = "mutation deleteBuyBackEstimation(${'$'}estimationId: String!) { deleteEstimation(estimationId: ${'$'}estimationId) }"

    /**
     * This equals the operation name written in OPERATION_DOCUMENT, including its lowercase first
     * letter, and name() reports it for this operation.
     */
    const val OPERATION_NAME: String = "deleteBuyBackEstimation"
  }
}
