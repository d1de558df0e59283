/*
 * Describes a GraphQL mutation for an Apollo Kotlin client that deletes an estimation by its id
 * and reads back a Boolean. The estimationId goes out through the variables adapter, the reply is
 * parsed into Data, and the companion constants supply the id, name and text.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.DeleteBuyBackEstimationMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.DeleteBuyBackEstimationMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.DeleteBuyBackEstimationMutationSelections

public data class DeleteBuyBackEstimationMutation(
  public val estimationId: String,
) : Mutation<DeleteBuyBackEstimationMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * estimationId is declared String! in the document, so the variables adapter always writes it as
   * a required string.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = DeleteBuyBackEstimationMutation_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  public override fun adapter(): Adapter<Data> = DeleteBuyBackEstimationMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder(
    name = "data",
    type =com.elsavia.apollo.queries.type.Mutation.type
  ).selections(DeleteBuyBackEstimationMutationSelections.__root)
      .build()

  /**
   * deleteEstimation has no subfields, so the response adapter maps the scalar reply straight to a
   * non-null Boolean.
   */
  public data class Data(
    public val deleteEstimation: Boolean,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "70c245a2a32905063ab1d2eb0c9a31636bb334096023ef57141ccd52a755d0c0"

    /**
     * The operation name starts in lowercase, unlike the other operations, and it must match the
     * name inside OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "deleteBuyBackEstimation"

    public val OPERATION_DOCUMENT: String
      get() = "mutation deleteBuyBackEstimation(${'$'}estimationId: String!) { deleteEstimation(estimationId: ${'$'}estimationId) }"
  }
}
