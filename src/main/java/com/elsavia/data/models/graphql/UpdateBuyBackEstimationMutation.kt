/*
 * Describes a GraphQL mutation that sends one InputUpdateEstimation and reads back the updated
 * estimation through a fragment. The generated variables adapter writes the input, and the
 * response adapter parses the reply into Data. In Data, updateEstimation pairs the returned
 * __typename with an EstimationFragment built from the same object. The document text carries both
 * fragment definitions it needs, and rootField() exposes the matching selection tree.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.UpdateBuyBackEstimationMutation_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.UpdateBuyBackEstimationMutation_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.EstimationFragment
import com.elsavia.data.models.graphql.selections.UpdateBuyBackEstimationMutationSelections
import com.elsavia.data.models.graphql.type.InputUpdateEstimation

public data class UpdateBuyBackEstimationMutation(
  public val inputUpdateEstimation: InputUpdateEstimation,
) : Mutation<UpdateBuyBackEstimationMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = UpdateBuyBackEstimationMutation_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  public override fun adapter(): Adapter<Data> =
      UpdateBuyBackEstimationMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = com.elsavia.data.models.graphql.type.Mutation.type
        ).
      selections(UpdateBuyBackEstimationMutationSelections.__root).
      build()

  public data class Data(
    public val updateEstimation: UpdateEstimation,
  ) : Mutation.Data

  /**
   * Holds the updateEstimation object. Here __typename comes from the explicit selection in the
   * document, and estimationFragment comes from the ...EstimationFragment spread on the same
   * object.
   */
  public data class UpdateEstimation(
    public val __typename: String,
    public val estimationFragment: EstimationFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "1e2621934997164cf8fa9045add319c53c7bd44c06d7706f3cb8163bd3f3b74f"

    public val OPERATION_DOCUMENT: String
      get() =
          "mutation updateBuyBackEstimation(\$inputUpdateEstimation: InputUpdateEstimation!) { updateEstimation(inputUpdateEstimation: \$inputUpdateEstimation) { __typename ...EstimationFragment } }  fragment AmountFragment on Amount { value currencyCode }  fragment EstimationFragment on Estimation { amount { __typename ...AmountFragment } id state product { brand label } }"

    /**
     * Starts lowercase, unlike the other operation names, and equals the name written after
     * mutation in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "updateBuyBackEstimation"
  }
}
