/*
 * Describes one GraphQL mutation to the Apollo runtime. The constructor holds the two variables,
 * and serializeVariables hands them to the variables adapter. The fixed document text is sent
 * under the declared name. The reply's data object is read back through adapter() into Data, whose
 * one field carries the String the server returns. rootField() gives the same selection tree
 * starting from the Mutation root type.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.CreateEvaluationOnSaleMutation_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.CreateEvaluationOnSaleMutation_VariablesAdapter
import com.elsavia.data.models.graphql.selections.CreateEvaluationOnSaleMutationSelections
import com.elsavia.data.models.graphql.type.InputEvaluation

data class CreateEvaluationOnSaleMutation(
  val saleId: String,
  val inputEvaluation: InputEvaluation,
) : Mutation<CreateEvaluationOnSaleMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Delegates to the variables adapter, which writes saleId and inputEvaluation as JSON, and
    // passes withDefaultValues through unchanged.
    CreateEvaluationOnSaleMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CreateEvaluationOnSaleMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.elsavia.data.models.graphql.type.Mutation.type
    ).selections(CreateEvaluationOnSaleMutationSelections.__root).build()
  }

  data class Data(
    val createEvaluationOnSale: String,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "fa681062bd0d16fb95aa6783a52e96df12cb1d2d809d01a2a6b08d207bc1285b"

    val OPERATION_DOCUMENT: String
      get() = "mutation CreateEvaluationOnSale(${'$'}saleId: String!, ${'$'}inputEvaluation: InputEvaluation!) { createEvaluationOnSale(saleId: ${'$'}saleId, inputEvaluation: ${'$'}inputEvaluation) }"

    const val OPERATION_NAME: String = "CreateEvaluationOnSale"
  }
}
