/*
 * Describes one GraphQL mutation that sends a single InputUpdateEstimation variable and reads back
 * the updated estimation through EstimationFragment. Apollo builds the request from document(),
 * id() and name(), and writes the variable through serializeVariables(). It turns the JSON reply
 * into Data through adapter(), while rootField() supplies the compiled selections for the response
 * shape.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.UpdateBuyBackEstimationMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.UpdateBuyBackEstimationMutation_VariablesAdapter
import com.elsavia.apollo.queries.fragment.EstimationFragment
import com.elsavia.apollo.queries.selections.UpdateBuyBackEstimationMutationSelections
import com.elsavia.apollo.queries.type.InputUpdateEstimation

data class UpdateBuyBackEstimationMutation(
  val inputUpdateEstimation: InputUpdateEstimation
) : Mutation<UpdateBuyBackEstimationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Writes inputUpdateEstimation under the name the document declares as $inputUpdateEstimation,
    // so the property and the document's variable have to stay aligned.
    UpdateBuyBackEstimationMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the generated Data adapter so the response is read as a JSON object.
   */
  override fun adapter(): Adapter<Data> =
      UpdateBuyBackEstimationMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Mutation.type
  ).selections(UpdateBuyBackEstimationMutationSelections.__root).build()

  data class Data(
    val updateEstimation: UpdateEstimation
  ) : Mutation.Data

  /**
   * __typename and the EstimationFragment fields are both read from the same updateEstimation
   * object in the response.
   */
  data class UpdateEstimation(
    val __typename: String,
    val estimationFragment: EstimationFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "1e2621934997164cf8fa9045add319c53c7bd44c06d7706f3cb8163bd3f3b74f"

    /**
     * The text also defines AmountFragment because EstimationFragment spreads it, and \$ stops
     * Kotlin from treating the GraphQL variable names as string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation updateBuyBackEstimation(\$inputUpdateEstimation: InputUpdateEstimation!) { updateEstimation(inputUpdateEstimation: \$inputUpdateEstimation) { __typename ...EstimationFragment } }  fragment AmountFragment on Amount { value currencyCode }  fragment EstimationFragment on Estimation { amount { __typename ...AmountFragment } id state product { brand label } }"

    const val OPERATION_NAME: String = "updateBuyBackEstimation"
  }
}
